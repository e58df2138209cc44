/*
 * Acts as both a failure listener and a task continuation, holding five captured objects in
 * generic fields whose meaning depends on the use. In onFailure, variant 1 passes all five and the
 * exception to a method of CredentialProviderPlayServicesImpl. Any other variant treats the
 * failure as a cue to retry the credential request through another controller. then() ignores
 * variant and passes the captured values and the finished task to ConfigFetchHandler.a.
 */
package unnamed;

import android.content.Context;
import android.os.CancellationSignal;
import android.util.Log;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class GetCredentialFailureListener implements Continuation, OnFailureListener {
    /**
     * 1 selects the forwarding failure path; any other value selects the retry path in onFailure.
     */
    public final int variant;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public GetCredentialFailureListener(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.variant = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
        this.fourth = obj5;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.variant) {
            case 1:
                Object obj = this.fourth;
                Object obj2 = this.third;
                Object obj3 = this.second;
                Object obj4 = this.first;
                Object obj5 = this.target;
                CredentialProviderPlayServicesImpl.$r8$lambda$1UTL_i4hwhJk_BYM4Zcx0ZRJ19w((CredentialProviderPlayServicesImpl) obj5, (PendingRequest) obj4, (CancellationSignal) obj3, (Executor) obj2, (CredentialCallback) obj, exc);
                return;
            default:
                Object obj6 = this.fourth;
                Object obj7 = this.third;
                Object obj8 = this.second;
                Object obj9 = this.first;
                Object obj10 = this.target;
                CredentialQuery credentialQuery = (CredentialQuery) obj10;
                CredentialController controller = (CredentialController) obj9;
                Context context = controller.context;
                CredentialCallback callback = (CredentialCallback) obj8;
                Executor executor = (Executor) obj7;
                CancellationSignal cancellationSignal = (CancellationSignal) obj6;
                // These getClass() calls act as null checks: a null exception or query throws
                // NullPointerException before any retry starts.
                exc.getClass();
                CredentialProviderPlayServicesImpl.Companion.getClass();
                credentialQuery.getClass();
                // The first option that is a GetSignInWithGoogleOption wins: the request goes to
                // SignInIntentController and the loop stops. With no such option, including when
                // the list is empty, the request falls through to PlayServicesController.
                for (CredentialChoice option : (List<CredentialChoice>) credentialQuery.options) {
                    if (option instanceof GetSignInWithGoogleOption) {
                        Log.w("GetCredentialController", "Pre-u credman get flow failed for get sign in intent; retrying with gis flow");
                        // Both controllers receive the original query, cancellation signal,
                        // executor and callback unchanged.
                        new SignInIntentController(context).start(credentialQuery, cancellationSignal, executor, callback);
                        return;
                    }
                }
                Log.w("GetCredentialController", "Pre-u credman get flow failed; retrying with gis flow");
                new PlayServicesController(context).start(credentialQuery, cancellationSignal, executor, callback);
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        // The fields are cast by position: the handler, two tasks, a date and a map, with the
        // completed task passed last.
        return ConfigFetchHandler.a((ConfigFetchHandler) this.target, (Task) this.first, (Task) this.second, (Date) this.third, (Map) this.fourth, task);
    }
}
