/*
 * Holds the toolbar and app bar layout of an included app bar, found by id under the given root.
 * Unlike the other bindings it extends nothing and is built straight from a view.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import tv.screen.cast.mirror.R;

/** Binding of the included layout/app_bar_main. */
public class AppBarMainBinding {
    public final View root;
    public final Toolbar toolbar;
    public final AppBarLayout appBarLayout;

    public AppBarMainBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        appBarLayout = root.findViewById(R.id.app_bar_layout);
    }
}
