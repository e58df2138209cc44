package unnamed;

import java.util.concurrent.Executor;

/**
 * An Executor that runs each task in the thread that invokes {@link #execute
 * execute}.
 */
public enum DirectExecutor implements Executor {
    /**
     * The single shared instance.
     */
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        // This throws NullPointerException for a null task before anything runs.
        command.getClass();
        command.run();
    }

    @Override
    public String toString() {
        return "DirectExecutor";
    }
}
