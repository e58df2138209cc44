package unnamed;

/**
 * Receives an Outcome. Which method is called tells an accepted outcome from a rejected one.
 */
public interface ResultCallback {
    /**
     * Invoked with an accepted outcome.
     */
    void onAccepted(Outcome outcome);

    /**
     * Invoked with a rejected outcome.
     */
    void onRejected(Outcome outcome);
}
