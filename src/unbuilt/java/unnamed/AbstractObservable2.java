/*
 * Subscribes an observer after checking it for null, handing the work to the subclass's
 * subscribeActual. A NullPointerException from subscribeActual passes through unchanged; any other
 * non-fatal failure is wrapped in a NullPointerException whose cause is the original error.
 */
package unnamed;

public abstract class AbstractObservable2 implements Subscribable {

  public final void subscribe(final ReactiveSubscriberSuccess observer) {
    try {
      ObjectHelper.requireNonNull(observer, "observer is null");

      try {
        subscribeActual(observer);
      } catch (final NullPointerException e) {
        throw e;
      } catch (Throwable error) {
        Exceptions.throwIfFatal(error);
        NullPointerException failure = new NullPointerException("subscribeActual failed");
        failure.initCause(error);
        throw failure;
      }
    } catch (final Throwable thrown) {
      // The generic cast in rethrow lets checked throwables escape undeclared.
      throw rethrow(thrown);
    }
  }

  public abstract void subscribeActual(final ReactiveSubscriberSuccess observer);

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
