/*
 * Binds one AdapterHost to its own new SelectionState and passes the host's root to the superclass
 * constructor.
 */
package unnamed;

public final class ViewHolderAdapter extends androidx.recyclerview.widget.o {
    public final AdapterHost owner;
    public final SelectionState state;

    public ViewHolderAdapter(AdapterHost adapterHost) {
        super(adapterHost.root);
        this.owner = adapterHost;
        this.state = new SelectionState();
    }
}
