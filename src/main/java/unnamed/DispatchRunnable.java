package unnamed;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import listeners.MainListener;
import solmenia.app.allcast.application.AllCastApplication;
import solmenia.app.allcast.model.MediaItem;
import solmenia.app.allcast.model.YTVideoItem;
import solmenia.app.allcast.ui.fragments.youtube.YouTubeFragment;

import java.util.ArrayList;

/**
 * The app's kind of the first commit's merged Runnable (the library kinds stay in src/unbuilt): a
 * picked YouTube video's stream, extracted by FetchVideoTask, is cast. The four slots are the
 * loading dialog, the YouTube screen, the stream URL (null when none was found) and the video.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object context;
    public final Object callback;
    public final Object payload;

    public DispatchRunnable(Object target, Object context, Object callback, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        LoadingOverlayBuilder loadingIndicator = (LoadingOverlayBuilder) this.target;
        YouTubeFragment youTubeFragment = (YouTubeFragment) this.context;
        Ref.ObjectRef streamUrlRef = (Ref.ObjectRef) this.callback;
        YTVideoItem video = (YTVideoItem) this.payload;
        loadingIndicator.dismiss();
        MenuItem menuItem = youTubeFragment.getMenuItem();
        // The search menu item may not be created yet, and its action view can be null.
        if (menuItem != null) {
            View actionView = menuItem.getActionView();
            if (actionView != null) {
                actionView.clearFocus();
            }
        }
        String streamUrl = (String) streamUrlRef.element;
        FirebaseAnalytics firebaseAnalytics = AllCastApplication.instance.firebaseAnalytics;
        // Reaching analytics before the application sets it throws rather than dropping the event.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        // A null URL means no stream could be extracted, so only a failure event is logged and
        // nothing is cast.
        if (streamUrl != null) {
            MediaItem mediaItem = new MediaItem(video.getTitle(), streamUrl, video.getThumbnailURL(), MediaType.VIDEO);
            ArrayList<MediaItem> mediaItems = new ArrayList<MediaItem>();
            mediaItems.add(mediaItem);
            // The cap of 40 mirrors the analytics event name length limit; this name is 21
            // characters, so it stays whole.
            firebaseAnalytics.logEvent("zz_cast_video_youtube".substring(0, Math.min(40, 21)), new Bundle());
            MainListener host = youTubeFragment.getHost();
            // With no attached listener the event is still logged but nothing is cast.
            if (host != null) {
                host.openMediaItem(mediaItems, 0);
            }
        } else {
            firebaseAnalytics.logEvent("zz_youtube_extractor_failed".substring(0, Math.min(40, 27)), new Bundle());
        }
    }
}
