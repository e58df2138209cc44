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
    public final CastViewModel presenter;
    public final String url;

    public DriveMediaLoader(CastViewModel castViewModel, GoogleDriveItem googleDriveItem, String str, MainListener fragmentListener) {
        this.presenter = castViewModel;
        this.driveItem = googleDriveItem;
        this.url = str;
        this.callback = fragmentListener;
    }

    public final Object invoke() {
        BooleanObservableField callback = this.presenter.getCastRequested();
        // Only continue while a cast request is pending
        if (!Intrinsics.areEqual(callback.getValue(), Boolean.TRUE)) {
            return Unit.INSTANCE;
        }
        // Only the mime type decides the kind; anything not starting with "video/" or "audio/" is
        // treated as an image, including a null or unknown type.
        MediaType dataSource = this.driveItem.getMimeType().startsWith("video/") ? MediaType.VIDEO : this.driveItem.getMimeType().startsWith("audio/") ? MediaType.AUDIO : MediaType.IMAGE;
        MediaItem mediaItem = new MediaItem(this.driveItem.getName(), this.url, this.driveItem.getThumbnailLink(), dataSource);
        // Images go straight to the cast controller and skip the activity's media queue; video and
        // audio go through the activity so playback is queued.
        if (dataSource == MediaType.IMAGE) {
            CastController.castMedia(mediaItem);
            Bundle bundle = new Bundle();
            // Cuts the event name to at most 40 characters; this name is shorter, so it is logged
            // unchanged.
            String substring = "zz_cast_photo_gg_drive".substring(0, Math.min(40, "zz_cast_photo_gg_drive".length()));

            AllCastApplication app = AllCastApplication.instance;
            FirebaseAnalytics firebaseAnalytics = app.firebaseAnalytics;
            // Analytics must be set up before a cast finishes, otherwise this throws and the
            // pending flag is never cleared.
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics.logEvent(substring, bundle);
        } else {
            MainListener fragmentListener = this.callback;
            // With no listener, video and audio are not cast, but the analytics event is still
            // logged and the request is still cleared.
            if (fragmentListener != null) {
                ((MainActivity) fragmentListener).openMediaItem(new ArrayList<>(Arrays.asList(mediaItem)), 0);
            }
            if (dataSource == MediaType.VIDEO) {
                Bundle bundle2 = new Bundle();
                String substring2 = "zz_cast_video_gg_drive".substring(0, Math.min(40, "zz_cast_video_gg_drive".length()));

                AllCastApplication app2 = AllCastApplication.instance;
                FirebaseAnalytics firebaseAnalytics2 = app2.firebaseAnalytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent(substring2, bundle2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            } else {
                Bundle bundle3 = new Bundle();
                String substring3 = "zz_cast_audio_gg_drive".substring(0, Math.min(40, "zz_cast_audio_gg_drive".length()));

                AllCastApplication app3 = AllCastApplication.instance;
                FirebaseAnalytics firebaseAnalytics3 = app3.firebaseAnalytics;
                if (firebaseAnalytics3 != null) {
                    firebaseAnalytics3.logEvent(substring3, bundle3);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
        }
        // Clears the pending request last, so a second run of this loader returns early at the
        // check above.
        callback.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
