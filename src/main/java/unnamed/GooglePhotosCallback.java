/*
 * Handles three kinds of events from a Google Photos fragment; the kind is fixed when the callback
 * is built. Kind 0 takes a tapped index, builds MediaItem entries from the view model's photos,
 * logs an analytics event and asks the host MainActivity to open them at a start position. Kind 1
 * takes a freshly loaded photo list, puts it into the fragment's adapter with either an append
 * notice or a full-refresh notice, then clears the scroll pager's loading flag. Any other kind
 * only refreshes the activity's options menu.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import listeners.MainListener;
import solmenia.app.allcast.application.AllCastApplication;
import solmenia.app.allcast.model.GGPhotoItem;
import solmenia.app.allcast.model.MediaItem;
import solmenia.app.allcast.ui.activities.MainActivity;
import solmenia.app.allcast.ui.fragment.googlephotos.GooglePhotosFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Kotlin sees this as a one-argument lambda. Each instance stays bound to one fragment and one
 * kind, and every branch that finishes normally returns Unit.INSTANCE.
 */
public final class GooglePhotosCallback implements Function1<Object, Unit> {
    public final GooglePhotosFragment fragment;
    public final int kind;

    public GooglePhotosCallback(GooglePhotosFragment googlePhotosFragment, int kind) {
        this.kind = kind;
        this.fragment = googlePhotosFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        GooglePhotosFragment googlePhotosFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // For kind 0 the argument must be a Number, otherwise the cast throws
                // ClassCastException.
                int position = ((Number) obj).intValue();
                // If the view model holds no list yet, the tap is ignored and Unit is returned.
                List photos = (List) googlePhotosFragment.getViewModel().photos.getValue();
                if (photos != null) {
                    // `position` must be a valid index into `photos`; an out-of-range index
                    // throws.
                    GGPhotoItem selectedItem = (GGPhotoItem) photos.get(position);
                    ArrayList mediaItems = new ArrayList();
                    String mimeType = selectedItem.getMimeType();
                    // Any MIME type that does not start with "image/" takes the video branch,
                    // which sends only the tapped item.
                    if (mimeType.startsWith("image/")) {
                        int size = photos.size();
                        // `position` is reused as the start position within the filtered image
                        // list. For example, photos [image, video, selected image] give a list of
                        // 2 with start 1.
                        position = 0;
                        for (int index = 0; index < size; index++) {
                            GGPhotoItem photo = (GGPhotoItem) photos.get(index);
                            if (photo.getMimeType().startsWith("image/")) {
                                // For a base URL b, the full image is b=w2048-h1024 and the
                                // thumbnail is b=w256-h256-c. Locale.US keeps this formatting
                                // independent of the device locale.
                                mediaItems.add(new MediaItem(photo.getFilename(), String.format(Locale.US, "%s=w2048-h1024", Arrays.copyOf(new Object[]{photo.getBaseUrl()}, 1)), String.format(Locale.US, "%s=w256-h256-c", Arrays.copyOf(new Object[]{photo.getBaseUrl()}, 1)), MediaType.IMAGE));
                                // Matching is by id, so if two images share an id, the later one
                                // sets the start position.
                                if (Intrinsics.areEqual(photo.getId(), selectedItem.getId())) {
                                    position = mediaItems.size() - 1;
                                }
                            }
                        }
                        Bundle bundle = new Bundle();
                        // Analytics event names are capped at 40 characters.
                        String eventName = "zz_cast_photo_gg_photos".substring(0, Math.min(40, 23));
                        AllCastApplication application = AllCastApplication.instance;
                        FirebaseAnalytics firebaseAnalytics = application.firebaseAnalytics;
                        // firebaseAnalytics is a late-initialized property. Reading it before the
                        // application sets it throws, and then no event is logged and nothing
                        // opens.
                        if (firebaseAnalytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                        firebaseAnalytics.logEvent(eventName, bundle);
                    } else {
                        // A video becomes a single item whose playback URL is the base URL with
                        // "=dv" appended. Its thumbnail uses the same suffix as images.
                        mediaItems.add(new MediaItem(selectedItem.getFilename(), String.format(Locale.US, "%s=dv", Arrays.copyOf(new Object[]{selectedItem.getBaseUrl()}, 1)), String.format(Locale.US, "%s=w256-h256-c", Arrays.copyOf(new Object[]{selectedItem.getBaseUrl()}, 1)), MediaType.VIDEO));
                        Bundle bundle = new Bundle();
                        String eventName = "zz_cast_video_gg_photos".substring(0, Math.min(40, 23));
                        AllCastApplication application = AllCastApplication.instance;
                        FirebaseAnalytics firebaseAnalytics = application.firebaseAnalytics;
                        if (firebaseAnalytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                        firebaseAnalytics.logEvent(eventName, bundle);
                        // With only one item the start position must be 0, whatever index was
                        // tapped.
                        position = 0;
                    }
                    // Without a host, the list is built and the event logged but nothing opens. A
                    // host that is not a MainActivity throws ClassCastException.
                    MainListener fragmentListener = googlePhotosFragment.getHost();
                    if (fragmentListener != null) {
                        ((MainActivity) fragmentListener).openMediaItem(mediaItems, position);
                    }
                }
                return unit;
            case 1:
                // Kind 1 receives the whole list, old rows included, which is why the append below
                // starts at the old size.
                List newItems = (List) obj;
                ImageOnlineAdapter imageOnlineAdapter = googlePhotosFragment.googlePhotosAdapter;
                if (imageOnlineAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("googlePhotosAdapter");
                    throw null;
                }
                // -1 marks a full refresh instead of an append.
                int insertStart = 0;
                // While loading more, the row at the old size (just past the last item) is
                // removed, and the new rows are inserted from there. For example, 20 old items and
                // 40 new ones give a removal at 20 and 20 rows inserted from 20.
                if (imageOnlineAdapter.isLoadingMore) {
                    imageOnlineAdapter.isLoadingMore = false;
                    List currentItems = imageOnlineAdapter.items;
                    if (currentItems == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("items");
                        throw null;
                    }
                    imageOnlineAdapter.notifyItemRemoved(currentItems.size());
                    insertStart = currentItems.size();
                } else {
                    insertStart = -1;
                }
                // The list is replaced before any notice is sent, so the counts the adapter
                // reports already match the new data.
                imageOnlineAdapter.items = newItems;
                if (insertStart == -1) {
                    imageOnlineAdapter.notifyDataSetChanged();
                } else {
                    // The inserted count is the number of rows added after the old items.
                    imageOnlineAdapter.notifyItemRangeInserted(insertStart, newItems.size() - insertStart);
                }
                ScrollPager scrollPager = googlePhotosFragment.scrollListener;
                if (scrollPager != null) {
                    // The loading flag is cleared only after the adapter holds the new list. If
                    // scrollListener was never set, this throws instead.
                    scrollPager.loading = false;
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("scrollListener");
                throw null;
            default:
                // Other kinds ignore the argument. getActivity returns null when the fragment is
                // not attached, and then nothing happens.
                Activity activity = googlePhotosFragment.getActivity();
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }
                return unit;
        }
    }
}
