/*
 * Two menu callbacks: one takes a MenuBuilder and returns a boolean, and one handles closing.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public interface ir1 {
    boolean i(MenuBuilder menu);

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);
}
