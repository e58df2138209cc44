/*
 * Runs one of two fragment callbacks chosen by kind. Kind 0 takes a clicked result position:
 * without a cast connection it asks the host activity to show the connect dialog, otherwise it
 * logs an analytics event, builds the video's watch URL, hides the keyboard, shows a
 * non-cancelable loading dialog and starts FetchVideoTask on that URL. Any other kind takes a
 * result list, swaps it into the adapter and clears the scroll pager's loading flag.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import listeners.MainListener;
import solmenia.app.allcast.application.AllCastApplication;
import solmenia.app.allcast.model.YTVideoItem;
import solmenia.app.allcast.ui.activities.MainActivity;
import solmenia.app.allcast.ui.fragments.youtube.YouTubeFragment;
import tv.screen.cast.mirror.R;

import java.util.List;

public final class YouTubeFragmentAction implements Function1<Object, Unit> {
    public final int kind;
    public final YouTubeFragment fragment;

    public YouTubeFragmentAction(YouTubeFragment youTubeFragment, int kind) {
        this.kind = kind;
        this.fragment = youTubeFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (kind) {
            case 0:
                // The argument must be an Integer here, or the cast throws ClassCastException.
                int position = (Integer) obj;
                YouTubeFragment fragment = this.fragment;
                if (!CastController.isConnected()) {
                    // The host is cast to MainActivity, so any other MainListener host would fail
                    // the cast.
                    MainListener mainActivityRef = fragment.getHost();
                    if (mainActivityRef != null) {
                        ((MainActivity) mainActivityRef).showConnectRequiredDialog();
                    }
                } else {
                    Context context = fragment.getContext();
                    if (context != null) {
                        // With no context or no search results loaded yet, the click is dropped
                        // silently.
                        List<YTVideoItem> itemList = (List) fragment.getViewModel().searchResults.getValue();
                        if (itemList != null) {
                            // The position indexes the current results; an out-of-range position
                            // throws IndexOutOfBoundsException.
                            final YTVideoItem ytVideoItem = itemList.get(position);
                            Bundle params = new Bundle();
                            // Math.min(25, 40) is 25, which is the full length of the event name,
                            // so nothing is cut off.
                            String eventName = "zz_youtube_video_selected".substring(0, Math.min(25, 40));
                            AllCastApplication application = AllCastApplication.instance;
                            FirebaseAnalytics firebaseAnalytics = application.firebaseAnalytics;
                            // Logging needs the application's analytics instance to be set first;
                            // otherwise the access fails.
                            if (firebaseAnalytics == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                                throw null;
                            }
                            firebaseAnalytics.logEvent(eventName, params);
                            // The setting google.api.root points the watch page at another server (YouTube's by default).
                            final String url = System.getProperty("google.api.root", "https://www.youtube.com/") + "watch?v=" + ytVideoItem.getId();
                            View view = fragment.getView();
                            if (view != null) {
                                Context activity = fragment.getActivity();
                                if (activity != null) {
                                    Object systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    // getClass() forces a NullPointerException if the input method
                                    // service is missing, before the cast.
                                    systemService.getClass();
                                    InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                                    // Hiding the keyboard uses the fragment's view token, so it is
                                    // skipped while the fragment has no view.
                                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                            }
                            LoadingOverlayBuilder loadingOverlayBuilder = LoadingOverlayBuilder.create(fragment.requireContext());
                            LoadingDialog loadingDialog = loadingOverlayBuilder.dialog;
                            loadingOverlayBuilder.setStyle(1);
                            String string = fragment.getString(R.string.loading_video_holder);
                            loadingDialog.message = string;
                            TextView textView = loadingDialog.messageView;
                            if (textView != null) {
                                // A null message hides the text view instead of showing empty
                                // text.
                                if (string == null) {
                                    textView.setVisibility(View.GONE);
                                } else {
                                    textView.setText(string);
                                    loadingDialog.messageView.setVisibility(View.VISIBLE);
                                }
                            }
                            // The dialog can't be dismissed by the user while the video is
                            // fetched.
                            loadingDialog.setCancelable(false);
                            loadingDialog.setOnCancelListener(null);
                            if (loadingDialog == null || !loadingDialog.isShowing()) {
                                loadingDialog.show();
                            }
                            // The loading builder goes to the task together with the context,
                            // fragment and selected item.
                            new FetchVideoTask(context, fragment, loadingOverlayBuilder, ytVideoItem).execute(new String[]{url});
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // The list replaces adapter.items wholesale; the insert count below assumes it
                // keeps the old items at its front.
                List<YTVideoItem> items = (List) obj;
                ImageOnlineAdapter adapter = this.fragment.youtubeAdapter;
                if (adapter != null) {
                    items.getClass();
                    if (adapter.isLoadingMore) {
                        List<YTVideoItem> oldItems = (List) adapter.items;
                        if (adapter.isLoadingMore) {
                            adapter.isLoadingMore = false;
                            if (oldItems != null) {
                                // The removal is notified at position oldItems.size(), the slot
                                // just after the old items, before the new list is set.
                                adapter.notifyItemRemoved(oldItems.size());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("items");
                                throw null;
                            }
                        }
                        adapter.items = items;
                        // The start is the old size, or 0 with no old list. For example, 20 old
                        // items and a delivered list of 30 give start 20, count 10.
                        adapter.notifyItemRangeInserted(oldItems != null ? oldItems.size() : 0, oldItems != null ? items.size() - oldItems.size() : items.size());
                    } else {
                        adapter.items = items;
                        // Without a pending load-more, the whole list is redrawn.
                        adapter.notifyDataSetChanged();
                    }
                    ScrollPager scrollListener = this.fragment.getScrollListener();
                    if (scrollListener != null) {
                        // The pager's loading flag is cleared after every delivered list, in both
                        // branches above.
                        scrollListener.loading = false;
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("scrollListener");
                    throw null;
                }
                // An adapter not yet created makes every delivery fail with an
                // uninitialized-property error.
                Intrinsics.throwUninitializedPropertyAccessException("youtubeAdapter");
                throw null;
        }
    }
}
