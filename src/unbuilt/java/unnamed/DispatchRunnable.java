/*
 * Runs one of several deferred actions chosen by kind, with the four Object slots holding
 * arguments whose types differ per kind. The actions are scheduling a transport event, forwarding
 * an action batch, rescheduling work, updating user metadata or, for any other kind, casting an
 * extracted YouTube stream. The slots are fixed at construction and cast only when run, so a slot
 * of the wrong type fails with ClassCastException at run time rather than when the runnable is
 * built.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import solmenia.app.allcast.application.AllCastApplication;
import solmenia.app.allcast.model.MediaItem;
import solmenia.app.allcast.model.YTVideoItem;
import solmenia.app.allcast.ui.activity.MainActivity;
import solmenia.app.allcast.ui.fragment.youtube.YouTubeFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
        final int kind = this.kind;
        final Object payload = this.payload;
        final Object callback = this.callback;
        final Object opportunity = this.context;
        final Object cardId = this.target;
        // Kinds 0 to 4 each have their own case; every other value, such as 5, takes the YouTube
        // branch in default.
        switch (kind) {
            case 0: {
                DefaultScheduler.b((DefaultScheduler) cardId, (TransportContext) opportunity, (TransportScheduleCallback) callback, (EventInternal) payload);
                return;
            }
            case 1: {
                // Kinds 1 and 2 make the same dispatch call but cast the payload to ArrayList or
                // Collection, which selects a different dispatch overload.
                ActionSource actionSource = (ActionSource) cardId;
                ((LoadMoreAction) opportunity).dispatch(actionSource, (ActionEntry) callback, (ArrayList) payload);
                return;
            }
            case 2: {
                ActionSource actionSource = (ActionSource) cardId;
                ((LoadMoreAction) opportunity).dispatch(actionSource, (ActionEntry) callback, (Collection) payload);
                return;
            }
            case 3: {
                List list = (List) cardId;
                WorkGenerationalId workGenerationalId = (WorkGenerationalId) opportunity;
                WorkConfiguration configuration = (WorkConfiguration) callback;
                WorkDatabase workDatabase = (WorkDatabase) payload;
                // Each scheduler in the list cancels the spec id first, and only then is that same
                // list handed to WorkSchedulers.schedule with the configuration and database.
                Iterator<WorkScheduler> it = list.iterator();
                while (it.hasNext()) {
                    it.next().cancel(workGenerationalId.workSpecId);
                }
                WorkSchedulers.schedule(configuration, workDatabase, list);
                return;
            }
            case 4: {
                UserMetadata.c((UserMetadata) cardId, (String) opportunity, (Map) callback, (List) payload);
                return;
            }
            default: {
                LoadingIndicator loadingIndicator = (LoadingIndicator) cardId;
                YouTubeFragment youTubeFragment = (YouTubeFragment) opportunity;
                EventWrapper eventWrapper = (EventWrapper) callback;
                YTVideoItem video = (YTVideoItem) payload;
                // The loading indicator is hidden and the search view loses focus before the
                // outcome is checked, so both happen whether or not a stream was found.
                loadingIndicator.hide();
                MenuItem menuItem = youTubeFragment.searchMenuItem;
                if (menuItem != null) {
                    View actionView = menuItem.getActionView();
                    if (actionView != null) {
                        actionView.clearFocus();
                    }
                }
                // Null content means no stream URL was extracted; that path logs a failure event
                // and casts nothing.
                String youtubeURL = (String) eventWrapper.content;
                IFragmentListener iFragmentListener;
                if (eventWrapper.content != null) {
                    MediaItem mediaItem = new MediaItem(video.getTitle(), youtubeURL, video.getThumbnailURL(), MediaType.VIDEO);
                    ArrayList<MediaItem> mediaItems = new ArrayList<MediaItem>();
                    mediaItems.add(mediaItem);
                    Bundle bundle = new Bundle();
                    // The substring caps the event name at 40 characters; this name has 21, so it
                    // passes whole.
                    String event = "zz_cast_video_youtube".substring(0, Math.min(40, 21));
                    AllCastApplication application = AllCastApplication.instance;
                    FirebaseAnalytics firebaseAnalytics = AnalyticsManager.getInstance().firebaseAnalytics;
                    // An analytics instance that was never set throws rather than dropping the
                    // event.
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent(event, bundle);
                    // The cast event is logged before the listener check, so it is recorded even
                    // when no listener is attached and nothing is cast.
                    iFragmentListener = youTubeFragment.listener;
                    if (iFragmentListener != null) {
                        ((MainActivity)iFragmentListener).castMediaItems(mediaItems, 0);
                    }
                }
                else {
                    Bundle bundle = new Bundle();
                    String event = "zz_youtube_extractor_failed".substring(0, Math.min(40, 27));
                    AllCastApplication application = AllCastApplication.instance;
                    FirebaseAnalytics firebaseAnalytics = AnalyticsManager.getInstance().firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent(event, bundle);
                }
                return;
            }
        }
    }
}
