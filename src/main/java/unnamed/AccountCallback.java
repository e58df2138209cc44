package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import solmenia.app.allcast.model.GGToken;

/**
 * The Photos account's answers. Kind 0, the token exchange: the access token is kept with its
 * expiry (on the wall clock, as GooglePhotosSignIn reads it) and the first page is
 * fetched. Kind 1, signed out: the screen shows the sign-in button again and the next sign-in
 * starts over.
 */
public final class AccountCallback implements Consumer<Object>, OnSuccessListener<Object> {
    private final GooglePhotosSignIn viewModel;
    private final int kind;

    public AccountCallback(GooglePhotosSignIn viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        AppHelper store = AppHelper.instance;
        if (kind == 0) {
            GGToken token = (GGToken) value;
            store.putPreference(token.getAccess_token(), "google_access_token");
            store.putPreference(System.currentTimeMillis() + token.getExpires_in() * 1000, "google_token_expired");
            viewModel.pageToken = null;
            viewModel.fetchPhotos(false);
        } else {
            store.putPreference("", "google_access_token");
            store.putPreference("", "google_server_auth_code");
            viewModel.pageToken = null;
            viewModel.isLoading.setValue(false);
            viewModel.showNoPhotos.setValue(false);
            viewModel.photos.setValue(new ArrayList<>());
            viewModel.signedIn.setValue(false);
        }
    }

    @Override
    public void onSuccess(Object value) {
        accept(value);
    }
}
