/*
 * Adapts one FirebaseRemoteConfig to both Task continuation interfaces. The Task overload forwards
 * the finished task, and the value overload forwards a Void result; each goes to a static
 * FirebaseRemoteConfig method along with this config.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigContinuation implements Continuation,SuccessContinuation {
    public final FirebaseRemoteConfig config;

    public RemoteConfigContinuation(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public final Object then(Task task) {
        return FirebaseRemoteConfig.b(this.config, task);
    }

    @Override
    public final Task then(Object value) {
        // The success value is expected to be Void, so it can only be null.
        return FirebaseRemoteConfig.h(this.config, (Void) value);
    }
}
