/*
 * Keeps the request context and the response writer and builds two lazy values from
 * HandlerInitializer with codes 0 and 1; only the first is kept, as lazyState.
 */
package unnamed;

public abstract class BaseRequestHandler {
    public final RequestContext context;
    public final LazyValue lazyState;
    public final ResponseWriter handler;

    public BaseRequestHandler(RequestContext requestContext, ResponseWriter responseWriter) {
        this.context = requestContext;
        this.handler = responseWriter;
        this.lazyState = BigIntegerUtils.lazy(LazyMode.NONE, new HandlerInitializer(this, 0));
        BigIntegerUtils.lazy(LazyMode.NONE, new HandlerInitializer(this, 1));
    }
}
