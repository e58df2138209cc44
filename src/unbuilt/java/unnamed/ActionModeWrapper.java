/*
 * Action mode that forwards its title, subtitle, custom view and menu to an ActionBarContextView,
 * and reports lifecycle events and item clicks to a callback. finish notifies the callback once;
 * invalidate re-runs the prepare step and is also triggered when the menu mode changes, after
 * which the overflow menu is shown. The custom view is held weakly, so getCustomView can return
 * null after the view is collected.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends BaseActionMode implements MenuCallback {
    public ChoreographerHolder callback;
    public Context context;
    public ActionBarContextView contextView;
    public WeakReference customViewRef;
    public boolean finished;
    public MenuModel menu;

    @Override
    public final void finish() {
        // The finished flag makes repeated finish calls destroy the mode only once.
        if (!this.finished) {
            this.finished = true;
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final MenuModel getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        ActionBarContextView actionBarContextView = this.contextView;
        // Builds a new inflater on each call from the context view's context.
        return new MenuInflaterWrapper(actionBarContextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.mTitleOptional;
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        // Item clicks go to the callback's wrapped object, which must be a CacheState or the cast
        // fails.
        return ((CacheState) this.callback.wrapped).onActionItemClicked(this, menuItem);
    }

    @Override
    public final void onMenuModeChange(MenuModel menuModel) {
        invalidate();
        OverflowPresenter menuPresenter = this.contextView.mActionMenuPresenter;
        if (menuPresenter != null) {
            menuPresenter.showOverflowMenu();
        }
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // Passing null clears the reference, so getCustomView returns null.
        this.customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public final void setSubtitle(int resId) {
        // Resource IDs are resolved through context, which must be set before these calls.
        setSubtitle(this.context.getString(resId));
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(this.context.getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptional(boolean optional) {
        // Keeps the hint on this mode as well as passing it to the context view.
        this.titleOptionalHint = optional;
        this.contextView.setTitleOptional(optional);
    }
}
