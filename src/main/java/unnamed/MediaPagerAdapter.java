/*
 * Supplies a two-page ViewPager2 adapter whose two fragments share one flag, which is fixed at
 * construction. Page 0 gets an AllMediaFragment and the other page gets a MediaPickerFragment.
 * Each fragment receives the flag as its "is_photo" argument before it is returned.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import solmenia.app.allcast.ui.fragment.gallery.AllMediaFragment;

public final class MediaPagerAdapter extends FragmentStateAdapter {
    public final boolean isPhoto;

    public MediaPagerAdapter(Fragment activity, boolean isPhoto) {
        super(activity);
        this.isPhoto = isPhoto;
    }

    @Override
    public final int getItemCount() {
        // ViewPager2 asks only for positions below this count, so createFragment sees only 0 and
        // 1.
        return 2;
    }

    @Override
    public final BaseFragment createFragment(int position) {
        boolean isPhoto = this.isPhoto;

        // Any position other than 0 falls to the picker branch.
        if (position == 0) {
            AllMediaFragment fragment;
            Bundle bundle;

            fragment = new AllMediaFragment();
            bundle = new Bundle();
            bundle.putBoolean("is_photo", isPhoto);
            fragment.setArguments(bundle);

            return fragment;
        } else {
            MediaPickerFragment fragment;
            Bundle bundle;
            fragment = new MediaPickerFragment();
            bundle = new Bundle();
            bundle.putBoolean("is_photo", isPhoto);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
