package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.allcast.application.AllCastApplication;
import solmenia.app.allcast.model.GoogleDriveItem;
import solmenia.app.allcast.model.MediaItem;
import solmenia.app.allcast.ui.activity.MainActivity;

import java.util.ArrayList;

public final class DriveMediaLoader extends SuspendLambda implements Function2 {
    public final FragmentListener callback;
    public final GoogleDriveItem driveItem;
    public final CastViewModel presenter;
    public final String url;

    public DriveMediaLoader(CastViewModel castViewModel, GoogleDriveItem googleDriveItem, String str, FragmentListener fragmentListener, Continuation continuation) {
        super(2, continuation);
        this.presenter = castViewModel;
        this.driveItem = googleDriveItem;
        this.url = str;
        this.callback = fragmentListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DriveMediaLoader(this.presenter, this.driveItem, this.url, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((DriveMediaLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.a);
        return Unit.a;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so nothing below runs on a failed
        // result.
        ResultKt.f0(result);
        CacheListener callback = this.presenter.castRequested;
        // Only continue while a cast request is pending
        if (!Intrinsics.d(callback.getValue(), Boolean.TRUE)) {
            return Unit.a;
        }
        // Only the mime type decides the kind; anything not starting with "video/" or "audio/" is
        // treated as an image, including a null or unknown type.
        MediaType dataSource = StringHelper.startsWith(this.driveItem.getMimeType(), "video/") ? MediaType.VIDEO : StringHelper.startsWith(this.driveItem.getMimeType(), "audio/") ? MediaType.AUDIO : MediaType.IMAGE;
        MediaItem mediaItem = new MediaItem(this.driveItem.getName(), this.url, this.driveItem.getThumbnailLink(), dataSource);
        // Images go straight to the cast controller and skip the activity's media queue; video and
        // audio go through the activity so playback is queued.
        if (dataSource == MediaType.IMAGE) {
            CastController.castImage(mediaItem);
            Bundle bundle = new Bundle();
            // Cuts the event name to at most 40 characters; this name is shorter, so it is logged
            // unchanged.
            String substring = "zz_cast_photo_gg_drive".substring(0, Math.min(40, "zz_cast_photo_gg_drive".length()));

            AllCastApplication app = AllCastApplication.instance;
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.getInstance().firebaseAnalytics;
            // Analytics must be set up before a cast finishes, otherwise this throws and the
            // pending flag is never cleared.
            if (firebaseAnalytics == null) {
                Intrinsics.M("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics.logEvent(substring, bundle);
        } else {
            FragmentListener fragmentListener = this.callback;
            // With no listener, video and audio are not cast, but the analytics event is still
            // logged and the request is still cleared.
            if (fragmentListener != null) {
                ((MainActivity) fragmentListener).castMediaItems(new ArrayList(new ArrayIterable(new MediaItem[]{mediaItem}, true)), 0);
            }
            if (dataSource == MediaType.VIDEO) {
                Bundle bundle2 = new Bundle();
                String substring2 = "zz_cast_video_gg_drive".substring(0, Math.min(40, "zz_cast_video_gg_drive".length()));

                AllCastApplication app2 = AllCastApplication.instance;
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.getInstance().firebaseAnalytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent(substring2, bundle2);
                } else {
                    Intrinsics.M("firebaseAnalytics");
                    throw null;
                }
            } else {
                Bundle bundle3 = new Bundle();
                String substring3 = "zz_cast_audio_gg_drive".substring(0, Math.min(40, "zz_cast_audio_gg_drive".length()));

                AllCastApplication app3 = AllCastApplication.instance;
                FirebaseAnalytics firebaseAnalytics3 = AnalyticsHolder.getInstance().firebaseAnalytics;
                if (firebaseAnalytics3 != null) {
                    firebaseAnalytics3.logEvent(substring3, bundle3);
                } else {
                    Intrinsics.M("firebaseAnalytics");
                    throw null;
                }
            }
        }
        // Clears the pending request last, so a second run of this loader returns early at the
        // check above.
        callback.setValue(Boolean.FALSE);
        return Unit.a;
    }
}
