/*
 * Base that satisfies ViewDataBinding for bindings that only look up views. Variables, field
 * changes and pending bindings are all no-ops, so data binding's rebind steps never do any work.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written binding classes (there is no data-binding compiler in this build):
 * the views are looked up by id, and nothing is bound through variables.
 */
public abstract class HandWrittenBinding extends ViewDataBinding {
    protected HandWrittenBinding(DataBindingComponent component, View root) {
        // 0 local observable fields, since nothing is ever observed.
        super(component, root, 0);
        // Tags the root with this binding, so the binding can later be found again from the view.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // false tells callers that no variable id is known.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
