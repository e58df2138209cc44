/*
 * Routes ViewPager page callbacks by mode. Mode 1 fans each event out to a list of callbacks, mode
 * 2 tells a pager state observer about scroll-state changes and selections, and the other modes
 * react to page selection on a specific screen. The audio (0), photos (3) and videos (any other
 * mode) fragments notify the main activity of the page change, and the slide photo activity (4)
 * moves its selection.
 */
package unnamed;

import solmenia.app.allcast.ui.activity.MainActivity;
import solmenia.app.allcast.ui.activity.SlidePhotoActivity;
import solmenia.app.allcast.ui.fragment.audio.AudioViewPagerFragment;
import solmenia.app.allcast.ui.fragment.gallery.PhotosFragment;
import solmenia.app.allcast.ui.fragment.gallery.VideosFragment;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class PageChangeDispatcher extends PageChangeCallback {
    public final int mode;
    public final Object listeners;

    /**
     * The no-argument constructor builds mode 1 with its own empty callback list, initial capacity
     * 3.
     */
    public PageChangeDispatcher() {
        this.mode = 1;
        super();
        this.listeners = new ArrayList(3);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (this.mode) {
            case 1: {
                try {
                    // Changing the list while it is being iterated surfaces as
                    // ConcurrentModificationException, which is rethrown as IllegalStateException,
                    // so callbacks must not be added or removed during dispatch.
                    for (PageChangeCallback listeners : (ArrayList<PageChangeCallback>)this.listeners) {
                        listeners.onPageScrollStateChanged(state);
                    }
                } catch (ConcurrentModificationException concurrentModificationException) {
                    Throwers.throwIllegalStateCause("Adding and removing callbacks during dispatch to callbacks is not supported", concurrentModificationException);
                }
                return;
            }
            case 2: {
                ((PagerStateObserver)this.listeners).onChanged(false);
                return;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only mode 1 forwards scroll offsets; every other mode ignores them.
        switch (this.mode) {
            case 1: {
                try {
                    for (PageChangeCallback listeners : (ArrayList<PageChangeCallback>)this.listeners) {
                        listeners.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                } catch (ConcurrentModificationException e) {
                    Throwers.throwIllegalStateCause("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                return;
            }
        }
    }

    @Override
    public final void onPageSelected(int newPageSelected) {
        switch (this.mode) {
            case 1: {
                try {
                    for (PageChangeCallback listeners : (ArrayList<PageChangeCallback>)this.listeners) {
                        listeners.onPageSelected(newPageSelected);
                    }
                } catch (ConcurrentModificationException e) {
                    Throwers.throwIllegalStateCause("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                return;
            }
            case 2: {
                ((PagerStateObserver)this.listeners).onChanged(false);
                return;
            }
            case 3: {
                IFragmentListener iFragmentListener = ((PhotosFragment)this.listeners).callback;
                if (iFragmentListener != null) {
                    ((MainActivity)iFragmentListener).onPageChanged();
                    return;
                }
                return;
            }
            case 4: {
                SlidePhotoActivity slidePhotoActivity = (SlidePhotoActivity)this.listeners;
                int initialPage = SlidePhotoActivity.initialPage;
                // Reselecting the current page does nothing. A new page updates the stored
                // position and selection, posts two UI runnables in order, notifies the selection
                // and runs a check through ExceptionHandler.
                if (slidePhotoActivity.getViewModel().currentPosition != newPageSelected) {
                    slidePhotoActivity.getViewModel().currentPosition = newPageSelected;
                    slidePhotoActivity.getViewModel().updateSelection();
                    slidePhotoActivity.runOnUiThread(new SlidePhotoUiRunnable(slidePhotoActivity, 2));
                    slidePhotoActivity.runOnUiThread(new SlidePhotoUiRunnable(slidePhotoActivity, 0));
                    slidePhotoActivity.getViewModel().notifySelection();
                    ExceptionHandler.checkAndRun(slidePhotoActivity, new SlidePhotoCallback(slidePhotoActivity, 1));
                }
                return;
            }
            case 0: {
                // A missing listener skips the notification without error.
                IFragmentListener iFragmentListener = ((AudioViewPagerFragment)this.listeners).listener;
                if (iFragmentListener != null) {
                    ((MainActivity)iFragmentListener).onPageChanged();
                    return;
                }
                return;
            }
        }
        // Any mode not listed above, such as 5, treats the target as a VideosFragment.
        IFragmentListener iFragmentListener = ((VideosFragment)this.listeners).callback;
        if (iFragmentListener != null) {
            ((MainActivity)iFragmentListener).onPageChanged();
            return;
        }
    }

    /**
     * The target's expected type depends on the mode, and it is cast only when an event arrives.
     */
    public PageChangeDispatcher(Object target, int mode) {
        this.mode = mode;
        this.listeners = target;
    }
}
