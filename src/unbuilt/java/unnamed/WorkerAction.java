package unnamed;

import androidx.work.Worker;

public final class WorkerAction implements NullaryFunction {
    public final int kind;
    public final Worker worker;

    public WorkerAction(Worker worker, int kind) {
        this.kind = kind;
        this.worker = worker;
    }

    // Kind 0 runs the work; any other kind asks for the foreground info.
    @Override
    public final Object invoke() {
        // Any kind other than 0 falls to the foreground-info branch, so an unknown kind never
        // fails here.
        switch (kind) {
            case 0:
                return worker.doWork();
            default:
                return worker.getForegroundInfo();
        }
    }
}
