/*
 * Turns a Google Drive item and its resolved URL into a MediaItem and routes it by MIME type.
 * Images go straight to CastController.castMedia, while video and audio are passed to the
 * MainActivity behind the listener as a one-item list opened at index 0. Each branch then logs a
 * Firebase Analytics event named for its media type. Finally the shared castRequested flag in the
 * view model is cleared, so a later invocation returns early until something sets the flag again.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import listeners.MainListener;
import solmenia.app.allcast.application.AllCastApplication;
import solmenia.app.allcast.model.GoogleDriveItem;
import solmenia.app.allcast.model.MediaItem;
import solmenia.app.allcast.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;

/** Casts a downloaded Drive file (run on the main thread once its download is complete). */
public final class DriveMediaLoader {
    public final MainListener callback;
    public final GoogleDriveItem driveItem;
    public final CastViewModel viewModel;
    /**
     * Playable address stored in the MediaItem; the Drive thumbnail link is passed alongside it,
     * not used in its place.
     */
    public final String url;

    public DriveMediaLoader(CastViewModel castViewModel, GoogleDriveItem googleDriveItem, String url, MainListener fragmentListener) {
        this.viewModel = castViewModel;
        this.driveItem = googleDriveItem;
        this.url = url;
        this.callback = fragmentListener;
    }

    public final Object invoke() {
        BooleanObservableField castRequested = this.viewModel.getCastRequested();
        // Only continue while a cast request is pending
        if (!Intrinsics.areEqual(castRequested.getValue(), Boolean.TRUE)) {
            return Unit.INSTANCE;
        }
        // Classification goes by MIME prefix only: "video/mp4" gives VIDEO, "audio/mpeg" gives
        // AUDIO, and anything unmatched, such as "application/pdf", falls through to IMAGE.
        MediaType mediaType = this.driveItem.getMimeType().startsWith("video/") ? MediaType.VIDEO : this.driveItem.getMimeType().startsWith("audio/") ? MediaType.AUDIO : MediaType.IMAGE;
        MediaItem mediaItem = new MediaItem(this.driveItem.getName(), this.url, this.driveItem.getThumbnailLink(), mediaType);
        if (mediaType == MediaType.IMAGE) {
            CastController.castMedia(mediaItem);
            Bundle bundle = new Bundle();
            // Caps the name at Firebase's 40-character event-name limit; this 22-character name is
            // kept whole.
            String eventName = "zz_cast_photo_gg_drive".substring(0, Math.min(40, "zz_cast_photo_gg_drive".length()));

            AllCastApplication app = AllCastApplication.instance;
            FirebaseAnalytics firebaseAnalytics = app.firebaseAnalytics;
            // An unset analytics instance throws here after the cast has already started, so the
            // flag at the end is left true.
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics.logEvent(eventName, bundle);
        } else {
            MainListener fragmentListener = this.callback;
            // With no listener, nothing is opened, but the event is still logged and the request
            // flag is still cleared.
            if (fragmentListener != null) {
                ((MainActivity) fragmentListener).openMediaItem(new ArrayList<>(Arrays.asList(mediaItem)), 0);
            }
            // Only video and audio can reach this point, because images took the first branch.
            if (mediaType == MediaType.VIDEO) {
                Bundle bundle = new Bundle();
                String eventName = "zz_cast_video_gg_drive".substring(0, Math.min(40, "zz_cast_video_gg_drive".length()));

                AllCastApplication app = AllCastApplication.instance;
                FirebaseAnalytics firebaseAnalytics = app.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            } else {
                Bundle bundle = new Bundle();
                String eventName = "zz_cast_audio_gg_drive".substring(0, Math.min(40, "zz_cast_audio_gg_drive".length()));

                AllCastApplication app = AllCastApplication.instance;
                FirebaseAnalytics firebaseAnalytics = app.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
        }
        // Runs only when every step above returned normally; this reset is what makes repeated
        // invocations no-ops.
        castRequested.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
