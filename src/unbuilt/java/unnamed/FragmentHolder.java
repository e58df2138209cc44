/*
 * Wraps a fragment host so that close() tells the host's fragment manager that its state is no
 * longer saved.
 */
package unnamed;

import androidx.fragment.app.FragmentHostCallback;

public final class FragmentHolder {
    public final FragmentHostCallback close;

    public FragmentHolder(FragmentHostCallback fragment) {
        this.close = fragment;
    }

    public final void close() {
        this.close.mFragmentManager.noteStateNotSaved();
    }
}
