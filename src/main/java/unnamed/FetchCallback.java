/*
 * Builds the new photo list from scratch and publishes it with one setValue, so observers never
 * see it half filled; both constructors share accept and differ only in failure.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import solmenia.app.allcast.model.GGPhotoItem;
import solmenia.app.allcast.model.GGPhotoList;

/**
 * The answer to a Photos page request: made as (loadMore, viewModel) it takes the page, as
 * (viewModel, loadMore) the failure. A page is added to the photos shown when loading more, else
 * it replaces them; an empty result shows the "no photos" text.
 */
public final class FetchCallback implements Consumer<Object> {
    private final GooglePhotosSignIn viewModel;
    private final boolean loadMore;
    private final boolean failure;

    public FetchCallback(boolean loadMore, GooglePhotosSignIn viewModel) {
        this.viewModel = viewModel;
        this.loadMore = loadMore;
        this.failure = false;
    }

    public FetchCallback(GooglePhotosSignIn viewModel, boolean loadMore) {
        this.viewModel = viewModel;
        this.loadMore = loadMore;
        this.failure = true;
    }

    @Override
    public void accept(Object value) {
        List<GGPhotoItem> photos = new ArrayList<>();
        Object shown = viewModel.photos.getValue();
        // Only a load-more keeps what was shown, so a failed first load ends with an empty list
        // and the no-photos text.
        if (loadMore && shown != null) {
            photos.addAll((List<GGPhotoItem>) shown);
        }
        if (failure) {
            ((Throwable) value).printStackTrace();
        } else {
            GGPhotoList page = (GGPhotoList) value;
            // Stored before the items are checked, so a page without items still moves the token
            // on.
            viewModel.pageToken = page.getNextPageToken();
            // An empty library answers {}: no list at all
            if (page.getMediaItems() != null) {
                photos.addAll(page.getMediaItems());
            }
        }
        // Cleared on both paths, and showNoPhotos is set before the list arrives.
        viewModel.isLoading.setValue(false);
        viewModel.showNoPhotos.setValue(photos.isEmpty());
        viewModel.photos.setValue(photos);
    }
}
