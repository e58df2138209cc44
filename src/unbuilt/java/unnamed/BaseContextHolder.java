/*
 * Abstract base that hands its context to PermissionCheck.checkNotNull under the name context,
 * then keeps it in a final field for subclasses.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;

public abstract class BaseContextHolder {
    public static final Map EMPTY_MAP = Collections.EMPTY_MAP;
    public final ContextRef context;

    static {
        Collections.unmodifiableSet(EnumSet.noneOf(EnumSetType.class));
    }

    public BaseContextHolder(ContextRef context) {
        PermissionCheck.checkNotNull(context, "context");
        this.context = context;
    }
}
