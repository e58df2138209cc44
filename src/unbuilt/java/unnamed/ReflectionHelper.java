/*
 * Resolves Kotlin reflection objects to their Java counterparts: getJavaMethod finds the Method
 * behind a function reference, getBackingField the Field behind a property, and
 * findPropertyByMethod searches a collection for the function whose Java method equals a given
 * one. Each returns null when nothing is found.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;

import kotlin.reflect.jvm.internal.KCallableImpl;
import kotlin.reflect.jvm.internal.KPropertyImpl;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.calls.Caller;

public abstract class ReflectionHelper {
    /**
     * Two passes over the collection give precedence to a function whose name also matches.
     * Elements that are not FunctionRef are skipped, and null comes back if neither pass finds a
     * match.
     */
    public static final FunctionRef findPropertyByMethod(Collection collection, Method method) {
        Iterator iterator = collection.iterator();

        Object element;
        while (iterator.hasNext()) {
            element = iterator.next();
            if (element instanceof FunctionRef) {
                FunctionRef it = (FunctionRef) element;
                if (Intrinsics.areEqual(it.getName(), method.getName()) && Intrinsics.areEqual(getJavaMethod(it), method)) {
                    return it;
                }
            }
        }

        // Fall back to a function with another name that maps to the same method
        Iterator secondIterator = collection.iterator();

        Object candidate;
        while (secondIterator.hasNext()) {
            candidate = secondIterator.next();
            if (candidate instanceof FunctionRef) {
                FunctionRef it = (FunctionRef) candidate;
                if (!Intrinsics.areEqual(it.getName(), method.getName()) && Intrinsics.areEqual(getJavaMethod(it), method)) {
                    return it;
                }
            }
        }

        return null;
    }

    public static final Field getBackingField(PropertyRef property) {
        Field result;
        // Throws NullPointerException for a null property before any lookup.
        property.getClass();
        KPropertyImpl impl = UtilKt.c(property);
        if (impl != null) {
            result = (Field) impl.p.getValue();
            return result;
        }
        result = null;
        return result;
    }

    /**
     * The result is null when the lookup yields no implementation, when that implementation has no
     * caller, or when the caller's member is not a Method, such as a constructor.
     */
    public static final Method getJavaMethod(FunctionRef function) {
        KCallableImpl impl = UtilKt.a(function);
        Method result;
        if (impl == null) {
            result = null;
        } else {
            Caller caller = impl.j();
            if (caller == null) {
                result = null;
            } else {
                Member member = caller.b();
                result = (Method) (member instanceof Method ? member : null);
            }
        }
        return result;
    }
}
