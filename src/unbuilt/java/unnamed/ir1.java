package unnamed;

/**
 * Callback for opening a menu and for closing it.
 */
public interface ir1 {
    boolean i(pq1 menu);

    void onCloseMenu(pq1 menu, boolean allMenusAreClosing);
}
