/*
 * Context storage with a logger named after this class and one static thread-local holder, which
 * gives each thread its own context slot.
 */
package unnamed;

import java.util.logging.Logger;

public final class TraceContext extends ContextStorage {
    public static final Logger logger = Logger.getLogger(TraceContext.class.getName());
    public static final ThreadLocal contextHolder = new ThreadLocal<>();

}
