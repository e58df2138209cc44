package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Base for bindings that pair a TabLayout with a ViewPager2; both views are fixed at construction.
 */
public abstract class TabLayoutPagerHolder extends BaseDataBinding {

    public static final int defaultFlags = 0;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public TabLayoutPagerHolder(ActivityContext activityContext, View root, TabLayout tabLayout, ViewPager2 viewPager) {
        // Passes 0 for the third argument, matching defaultFlags.
        super(activityContext, root, 0);

        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
