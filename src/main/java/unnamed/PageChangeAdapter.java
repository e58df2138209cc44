/*
 * A ViewPager2 page-change callback whose three hooks are empty, so scroll, scroll-state and
 * page-selection events are received and ignored.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeAdapter extends ViewPager2.OnPageChangeCallback {
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
