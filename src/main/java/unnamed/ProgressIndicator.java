/*
 * Two setters: the task's full amount and the part done so far.
 */
package unnamed;

/** A view of the loading dialog (LoadingOverlayBuilder) that shows how far a task has come. */
public interface ProgressIndicator {
    void setMax(int max);

    void setProgress(int progress);
}
