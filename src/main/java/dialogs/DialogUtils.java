/*
 * Builds and shows a cancelable confirmation dialog with a required positive button and an
 * optional negative one, then tints the shown buttons with colorSecondary. Callers react only
 * through onPositive.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import tv.screen.cast.mirror.R;

/** The app's confirmation dialog (moved here from the merged class unnamed.AnalyticsLogger). */
public final class DialogUtils {
    private DialogUtils() {
    }

    /**
     * context and positiveText must be non-null, checked up front. The dialog is cancelable, so
     * dismissing it by back or outside tap never runs onPositive. The negative button only closes it.
     */
    public static void showConfirmDialog(Context context, String title, String message, String positiveText, String negativeText, DialogInterface.OnClickListener onPositive) {
        // getClass on a null reference throws NullPointerException, failing fast before any dialog
        // is built.
        context.getClass();
        positiveText.getClass();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);
        // onPositive may be null, in which case the button just closes the dialog.
        builder.setPositiveButton(positiveText, onPositive);
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, null);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        // Buttons are recoloured only after show(), because AlertDialog builds them there and
        // getButton returns null before.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.colorSecondary));
        // Mirrors the guard above so only a button that was configured is recoloured.
        if (negativeText != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getColor(R.color.colorSecondary));
        }
    }
}
