package unnamed;

public class ReportingErrorHandler extends ErrorDelegate {

    public ReportingErrorHandler(StepChain cc, boolean embedded) {
        super(cc, embedded);
    }

    /**
     * Job exceptions go to ErrorReporter together with this coroutine's context.
     */
    @Override
    public final boolean handleJobException(Throwable rethrow) {
        ErrorReporter.handleCoroutineException(context, rethrow);

        // the error has been reported, so it counts as handled
        return true;
    }
}
