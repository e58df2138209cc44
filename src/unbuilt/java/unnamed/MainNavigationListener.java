/*
 * Reacts to navigation destination changes in MainActivity. It expands the app bar and syncs the
 * menu check states and the view model's exposeSelected flag. It then sets the toolbar's scroll
 * behaviour and background color for the new destination. Each access to the activity's binding
 * repeats the same null check, which throws when the binding has not been set yet. The final
 * invalidateOptionsMenu asks the activity to rebuild its menu for the new state.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;

import solmenia.app.allcast.ui.activity.MainActivity;

import java.util.ArrayList;

public final class MainNavigationListener implements DestinationChangedListener {

  public final MainActivity activity;

  public MainNavigationListener(final MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDestinationChanged(
      final NavController controller,
      final ViewTreeNode destination,
      final Bundle arguments) {
    ArrayList itemList = MainActivity.itemList;
    destination.getClass();
    MainActivityBinding binding = activity.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // Expands the app bar without animation, so every destination starts with the toolbar visible.
    binding.appBar.appBarLayout.setExpanded(true, false);
    // The expose destination checks its menu item and sets exposeSelected to true. Any other
    // destination restores the toggle item from toggleChecked, treating a null value as unchecked,
    // and sets exposeSelected to false.
    if (destination.info.id == R.id.menu_expose) {
      if (activity.exposeItem != null) {
        MenuItem exposeItem = activity.exposeItem;
        exposeItem.setChecked(true);
      }
      activity.getViewModel().exposeSelected.setValue(true);
    } else {
      if (activity.toggleItem != null) {
        MenuItem toggleItem = activity.toggleItem;
        Boolean toggleValue = (Boolean) activity.getViewModel().toggleChecked
            .getValue();
        boolean checked = false;
        if (toggleValue != null) {
          checked = toggleValue;
        }
        toggleItem.setChecked(checked);
      }
      activity.getViewModel().exposeSelected.setValue(false);
    }
    int id = destination.info.id;
    // Home, browser and settings let the toolbar scroll away: 5 combines AppBarLayout's scroll (1)
    // and enter-always (4) flags, while 0 keeps the toolbar fixed everywhere else.
    if ((id == R.id.nav_home || id == R.id.nav_browser || id == R.id.nav_settings)) {
      MainActivityBinding scrollBinding = activity.binding;
      if (scrollBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      ViewGroup.LayoutParams params = scrollBinding.appBar
          .toolbar
          .getLayoutParams();
      // The cast requires the toolbar to sit directly inside an AppBarLayout, whose layout params
      // carry scroll flags.
      params.getClass();
      ((AppBarLayout.LayoutParams) params).setScrollFlags(5);
    } else {
      MainActivityBinding fixedBinding = activity.binding;
      if (fixedBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      ViewGroup.LayoutParams fixedParams = fixedBinding.appBar
          .toolbar
          .getLayoutParams();
      fixedParams.getClass();
      ((AppBarLayout.LayoutParams) fixedParams).setScrollFlags(0);
    }

    // The fullscreen destination gets a black toolbar; every other destination uses the primary
    // color.
    if (destination.info.id == R.id.nav_fullscreen) {
      MainActivityBinding darkBinding = activity.binding;
      if (darkBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      darkBinding.appBar.toolbar.setBackgroundColor(activity.getColor(R.color.black));
    } else {
      MainActivityBinding primaryBinding = activity.binding;
      if (primaryBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      primaryBinding.appBar.toolbar.setBackgroundColor(activity.getColor(R.color.colorPrimary));
    }

    activity.invalidateOptionsMenu();
  }
}
