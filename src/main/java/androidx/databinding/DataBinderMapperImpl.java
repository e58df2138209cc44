/*
 * Routes DataBindingUtil's binding requests to the app's hand-written binding classes. The
 * constructor registers one AppMapper with MergedDataBinderMapper. AppMapper first checks that the
 * inflated root carries the tag its layout expects, then picks the binding class by layout id and
 * builds it on that root. Only layouts with a single root view are mapped, and the other lookups
 * give nothing back.
 */
package androidx.databinding;

import android.view.View;

import tv.screen.cast.mirror.R;

/**
 * DataBindingUtil's static initializer does `sMapper = new androidx.databinding.DataBinderMapperImpl()`
 * (databinding-runtime 9.0.0); Gradle's data-binding compiler normally generates this class. Here it
 * hands each layout to its hand-written binding class.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new AppMapper());
    }

    static final class AppMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            Object tag = view.getTag();
            // The root's plain view tag must read layout/<resource entry name>_0, so
            // R.layout.fragment_home needs layout/fragment_home_0. A root with no tag, or one
            // inflated from another layout, throws here instead of being bound with the wrong view
            // lookups.
            if (!("layout/" + view.getResources().getResourceEntryName(layoutId) + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
            }
            // Every branch receives the root view. Some classes also take the component. The tab
            // pager holder also gets its tab_layout and view_pager views, looked up here.
            if (layoutId == R.layout.activity_main) {
                return new databinding.ActivityMainBinding(component, view);
            } else if (layoutId == R.layout.fragment_home) {
                return new n4.FragmentHomeBinding(component, view);
            } else if (layoutId == R.layout.activity_upgrade_premium) {
                return new n4.UpgradePremiumBinding(component, view);
            } else if (layoutId == R.layout.activity_upgrade_premium_options) {
                return new databinding.ActivityUpgradePremiumOptionsBinding(component, view);
            } else if (layoutId == R.layout.fragment_google_drive) {
                return new unnamed.FragmentGoogleDriveBinding(component, view);
            } else if (layoutId == R.layout.fragment_tab_pager) {
                return new unnamed.TabLayoutPagerHolder(component, view, view.findViewById(R.id.tab_layout), view.findViewById(R.id.view_pager));
            } else if (layoutId == R.layout.fragment_all_media) {
                return new unnamed.TrackListItemBinding(view);
            } else if (layoutId == R.layout.fragment_songs) {
                return new unnamed.FragmentSongsBinding(component, view);
            } else if (layoutId == R.layout.player_controls) {
                return new unnamed.PlayerControlsBinding(view);
            } else if (layoutId == R.layout.activity_slide_photo) {
                return new n4.SlidePhotoBinding(component, view);
            } else if (layoutId == R.layout.fragment_fragment_iptv) {
                return new unnamed.FragmentFragmentIptvBinding(component, view);
            } else if (layoutId == R.layout.fragment_iptv_channels) {
                return new unnamed.FragmentIptvChannelsBinding(component, view);
            } else if (layoutId == R.layout.fragment_google_photos) {
                return new unnamed.SignInItemBinding(view);
            } else if (layoutId == R.layout.fragment_youtube) {
                return new databinding.FragmentYoutubeBinding(component, view);
            } else if (layoutId == R.layout.fragment_image_online) {
                return new unnamed.FragmentImageOnlineBinding(component, view);
            } else if (layoutId == R.layout.fragment_screen_mirror) {
                return new databinding.FragmentScreenMirrorBinding(component, view);
            }
            // A layout id not listed above gets no binding at all.
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            // Layouts with several root views are never bound by this mapper.
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            // Every tag maps to 0, so no layout can be found from its tag here.
            return 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }
}
