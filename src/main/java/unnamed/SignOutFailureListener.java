/*
 * Play services calls onFailure with the task's exception; its localized message is shown as a
 * long toast on the context kept from the constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

/** Google Photos sign-out failed: the error is shown briefly. */
public final class SignOutFailureListener implements OnFailureListener {
    private final Context context;

    public SignOutFailureListener(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(Exception exception) {
        Toast.makeText(context, exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }
}
