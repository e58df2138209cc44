/*
 * Base source whose subscribe delegates to subscribeActual. NullPointerExceptions pass through
 * unchanged. Any other throwable goes to sa0.I and l01.p, then is rethrown as the cause of a
 * NullPointerException.
 */
package unnamed;

public abstract class SubscribableSource implements sh2 {
    // Buffer size from the "rx2.buffer-size" system property, at least 1.
    public static final int BUFFER_SIZE = Math.max(1, Integer.getInteger("rx2.buffer-size", 128).intValue());

    public final void subscribe(ss0 subscriber) {
        try {
            subscribeActual(subscriber);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            sa0.I(th);
            l01.p(th);
            NullPointerException nullPointerException = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
    }

    public abstract void subscribeActual(ss0 subscriber);
}
