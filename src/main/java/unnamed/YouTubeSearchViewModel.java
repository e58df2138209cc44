/*
 * Runs YouTube video searches and publishes results, a loading flag and a has-more flag as
 * observable fields. The constructor builds one API client and one search.list request, configured
 * with a key, a video-only filter, a field mask and the device's region, and keeps it in
 * searchState. search resets state for a new query, logs an analytics event and launches a
 * coroutine in the view model's scope with the query and the load-more flag.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import solmenia.app.allcast.application.AllCastApplication;
import solmenia.app.allcast.helpers.NDKNativeKeyHelper;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class YouTubeSearchViewModel extends AndroidViewModel {
    public final BooleanObservableField isLoading;
    public final BooleanObservableField hasMore;
    public String lastQuery;
    public final BooleanObservableField searchResults = new BooleanObservableField();
    public final SearchRequestHolder searchState;

    public YouTubeSearchViewModel(Application context) {
        super(context);
        this.isLoading = new BooleanObservableField(Boolean.FALSE);
        this.hasMore = new BooleanObservableField(Boolean.FALSE);
        // Holds the prepared request; it is assigned only when list() returns without throwing.
        SearchRequestHolder requestHolder = new SearchRequestHolder();
        // The client is built once per view model and reused by every search. The setting
        // google.api.root points it at another server (Google's by default).
        YouTube build = new YouTube.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), new AppRequestInitializer(context)).setRootUrl(System.getProperty("google.api.root", YouTube.DEFAULT_ROOT_URL)).setApplicationName("SearchYoutube").build();
        build.getClass();
        try {
            // Asks for the id and snippet parts of each result.
            YouTube.Search.List list = build.search().list(Collections.singletonList("id,snippet"));
            requestHolder.request = list;
            if (list != null) {
                NDKNativeKeyHelper helper = NDKNativeKeyHelper.Companion.getInstance();
                helper.getClass();
                // The API key comes from the native helper.
                list.setKey(helper.decodeApiKey());
            }
            if (list != null) {
                // Restricts results to videos and trims the response to the next page's token and
                // the id, title, channel and medium thumbnail.
                list.setType(Collections.singletonList("video"));
            }
            if (list != null) {
                list.setFields("nextPageToken,items(id/kind,id/videoId,snippet/title,snippet/channelTitle,snippet/thumbnails/medium/url)");
            }
            // Takes the country from the first configured locale on API 24 and later, and from the
            // single legacy locale before that, e.g. "US".
            String country = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? context.getResources().getConfiguration().getLocales().get(0).getCountry() : context.getResources().getConfiguration().locale.getCountry();
            if (list != null) {
                list.setRegionCode(country);
            }
        } catch (IOException e) {
            // The IOException is dropped, so construction goes on and searchState is still set.
            e.toString();
        }
        this.searchState = requestHolder;
        // Starting query, so an early search("Hello", false) is not skipped, since results are
        // still null and size is 0.
        this.lastQuery = "Hello";
    }

    public final void search(String query, boolean loadMore) {
        int size;
        // Throws NullPointerException for a null query.
        query.getClass();
        if (!loadMore) {
            if (this.searchResults.getValue() != null) {
                Object results = this.searchResults.getValue();
                results.getClass();
                size = ((List) results).size();
            } else {
                size = 0;
            }
            // A repeat of the last query is skipped only while results are non-empty; e.g. "cats"
            // again with 10 results returns here, but with 0 results it searches again.
            if (Objects.equals(this.lastQuery, query) && size > 0) {
                return;
            }
            this.lastQuery = query;
            // A new query clears old results; the load-more path skips this and keeps the existing
            // results and flags.
            this.searchResults.setValue(Collections.emptyList());
            this.isLoading.setValue(Boolean.TRUE);
            this.hasMore.setValue(Boolean.FALSE);
        }
        Bundle bundle = new Bundle();
        // min(40, 23) is 23, so the whole 23-character name is kept.
        String eventName = "zz_search_youtube_video".substring(0, Math.min(40, 23));
        AllCastApplication application = AllCastApplication.instance;
        FirebaseAnalytics analytics = application.firebaseAnalytics;
        // Throws if the application's analytics property was never set.
        if (analytics == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        analytics.logEvent(eventName, bundle);
        // Both fresh searches and load-more calls reach this launch; viewModelScope cancels the
        // coroutine when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseLoader(loadMore, this, query));
    }
}
