/*
 * Base for sessions bound to a target object; the constructor throws NullPointerException when
 * target is null, and subclasses supply dispatch, reset, peek, create and update.
 */
package unnamed;

public abstract class AbstractSession implements CoroutineScope {
    public final Object target;

    public AbstractSession(Object target) {
        target.getClass();
        this.target = target;
    }

    public abstract Object dispatch(Continuation2 continuation, Object obj);

    public abstract void reset();

    public abstract Object peek();

    public abstract Object create(Continuation2 continuation);

    public abstract Object update(Object obj, SuspendLambda suspendLambda);
}
