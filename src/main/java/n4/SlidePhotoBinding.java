/*
 * Holds the slider screen's views and a PhotoSlideshowViewModel, and ties the pager to the model's
 * currentPage once a lifecycle owner is set. setViewModel must come before setLifecycleOwner,
 * because the observer is registered on the model held at that moment.
 */
package n4;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import databinding.HandWrittenBinding;
import tv.screen.cast.mirror.R;
import unnamed.PhotoSlideshowViewModel;

/**
 * Binding of layout/activity_slide_photo (hand-written, see HandWrittenBinding): the slider follows
 * the view model's page.
 */
public class SlidePhotoBinding extends HandWrittenBinding {
    public final Toolbar toolbar;
    public final View layoutHeader;
    public final View layoutOverlay;
    public final ViewPager2 viewPager;
    public final View buttonPrevious, buttonNext;
    public final ImageButton buttonPlay;
    private PhotoSlideshowViewModel viewModel;

    public SlidePhotoBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        layoutHeader = root.findViewById(R.id.layout_header);
        layoutOverlay = root.findViewById(R.id.layout_overlay);
        viewPager = root.findViewById(R.id.view_pager);
        buttonPrevious = root.findViewById(R.id.button_previous);
        buttonPlay = root.findViewById(R.id.button_play);
        buttonNext = root.findViewById(R.id.button_next);
    }

    public PhotoSlideshowViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(PhotoSlideshowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Registered on every call; a model set afterwards is not observed, and the updates stop
        // when the owner is destroyed.
        viewModel.currentPage.observe(owner, page -> {
            // Skips a page the pager already shows, so an equal value causes no redundant scroll.
            if (viewPager.getCurrentItem() != page) {
                // true animates the scroll, so a jump from page 1 to page 4 scrolls across pages 2
                // and 3.
                viewPager.setCurrentItem(page, true);
            }
        });
    }
}
