/*
 * Final ForwardingFutureBase that forwards to the given FutureSource and adds nothing.
 */
package unnamed;

public final class ForwardingFuture extends ForwardingFutureBase {
  public ForwardingFuture(FutureSource delegate) {
    super(delegate);
  }
}
