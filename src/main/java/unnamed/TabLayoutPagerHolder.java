/*
 * Holds the tab strip and the pager of one inflated fragment_tab_pager layout as a hand-written
 * binding, so callers reach both views through public final fields. The constructor only records
 * the views it is given and passes the component and root on to HandWrittenBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import databinding.HandWrittenBinding;
import tv.screen.cast.mirror.R;

public class TabLayoutPagerHolder extends HandWrittenBinding {

    public static final int defaultFlags = 0;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public TabLayoutPagerHolder(DataBindingComponent activityContext, View root, TabLayout tabLayout, ViewPager2 viewPager) {
        super(activityContext, root);

        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /** Binding of layout/fragment_tab_pager (hand-written, see HandWrittenBinding). */
    public static TabLayoutPagerHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate is generic, so its result is typed as this class by inference;
        // attachToParent decides whether the inflated root is added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_tab_pager, parent, attachToParent);
    }
}
