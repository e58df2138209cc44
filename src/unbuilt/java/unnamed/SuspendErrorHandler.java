/*
 * A suspend lambda for a three-argument error hook that ignores both the collector and the error
 * and completes with Unit.
 */
package unnamed;

public final class SuspendErrorHandler extends SuspendBlock implements TriFunction {

    public SuspendErrorHandler(int arity, Continuation2 creationContext) {
        super(arity, creationContext);
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object p1, Object p2, Object p3) {
        EmissionCollector upstream = (EmissionCollector) p1;
        Throwable error = (Throwable) p2;
        Continuation2 continuation = (Continuation2) p3;
        // Builds a new instance on the given continuation and runs its body at once. It returns
        // Unit rather than a suspension marker.
        SuspendErrorHandler suspendErrorHandler = new SuspendErrorHandler(3, continuation);
        UnitValue unit = UnitValue.INSTANCE;
        suspendErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override // unnamed.SuspendBlock
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the resumed result holds one, and otherwise ends with Unit.
        SuspendResult.throwOnFailure(result);
        return UnitValue.INSTANCE;
    }
}
