/*
 * Abstract binding base that forwards its constructor to xk3 and adds mutable holder and viewState
 * fields for subclasses.
 */
package unnamed;

import android.view.View;

public abstract class DataBindingBase extends xk3 {

    public final static int DEFAULT_INDEX = 0;

    public BindingHolder holder;

    public ViewState viewState;

    public DataBindingBase(Object containingBinding, View view, int localFieldCount) {
        super(containingBinding, view, localFieldCount);
    }
}
