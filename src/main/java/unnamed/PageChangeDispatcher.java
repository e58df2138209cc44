package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import listeners.MainListener;
import solmenia.app.allcast.ui.fragment.audio.AudioViewPagerFragment;

/**
 * The music screen's branch (mode 0) of the first commit's merged page-change callback (its other
 * modes stay in src/unbuilt): a page change brings the host's app bar back.
 */
public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {
    public final int mode;
    public final Object listeners;

    @Override
    public final void onPageSelected(int newPageSelected) {
        MainListener iFragmentListener = ((AudioViewPagerFragment) this.listeners).getListener();
        if (iFragmentListener != null) {
            iFragmentListener.expandAppBarAndShowAd();
        }
    }

    public PageChangeDispatcher(Object target, int mode) {
        this.mode = mode;
        this.listeners = target;
    }
}
