/*
 * Binds the activity_main layout, whose root view is itself the drawer. The navigation view and
 * banner container are found by id under that root, and the included app bar gets its own nested
 * binding built from its view.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import tv.screen.cast.mirror.R;

/** Binding of layout/activity_main (hand-written, see HandWrittenBinding). */
public class ActivityMainBinding extends HandWrittenBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final LinearLayout bannerContainer;
    public final AppBarMainBinding appBarMain;

    public ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The cast needs the layout's root to be a DrawerLayout; any other root type throws
        // ClassCastException here.
        drawerLayout = (DrawerLayout) root;
        navView = root.findViewById(R.id.nav_view);
        bannerContainer = root.findViewById(R.id.banner_container);
        appBarMain = new AppBarMainBinding(root.findViewById(R.id.app_bar_main));
    }
}
