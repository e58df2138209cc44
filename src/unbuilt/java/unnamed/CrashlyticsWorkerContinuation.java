/*
 * Adapts a Tasks continuation to one of four static CrashlyticsWorker helpers chosen by kind,
 * handing each the stored callable and the finished task.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.util.concurrent.Callable;

public final class CrashlyticsWorkerContinuation implements Continuation {

    public final int kind;
    public final Callable callable;

    public CrashlyticsWorkerContinuation(Callable callable, int kind) {
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    public Object then(Task task) {
        // Kinds 0, 1 and 2 each pick their own helper; any other value takes the default branch.
        switch (kind) {
            case 0:
                return CrashlyticsWorker.b(callable, task);
            case 1:
                return CrashlyticsWorker.g(callable, task);
            case 2:
                return CrashlyticsWorker.a(callable, task);
            default:
                return CrashlyticsWorker.f(callable, task);
        }
    }
}
