/*
 * Reacts to a failed token exchange by clearing the view model's loading flag, setting its
 * no-photos flag, then showing a one-button dialog with the error's localized message and printing
 * the stack trace.
 */
package unnamed;

import android.content.Context;

import dialogs.DialogUtils;
import io.reactivex.functions.Consumer;
import tv.screen.cast.mirror.R;

/** Case 4: the Photos token exchange failed; the error is told in a dialog. */
public final class ErrorHandler implements Consumer<Throwable> {
    private final int kind;
    private final Object firstArg;
    private final Object secondArg;

    public ErrorHandler(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void accept(Throwable throwable) {
        // firstArg must be a GooglePhotosSignIn and secondArg a Context, or these casts throw
        // ClassCastException only when an error arrives, not at construction.
        final GooglePhotosSignIn viewModel = (GooglePhotosSignIn) this.firstArg;
        final Context context = (Context) this.secondArg;
        // Flags are set before the dialog is built, so the screen state changes even if a string
        // lookup or the dialog call throws.
        viewModel.isLoading.setValue(false);
        viewModel.showNoPhotos.setValue(true);

        final String title = context.getString(R.string.firebase_token_error);
        final String message = throwable.getLocalizedMessage();
        final String okText = context.getString(R.string.ok);
        DialogUtils.showConfirmDialog(context, title, message, okText, null, null);
        throwable.printStackTrace();
    }
}
