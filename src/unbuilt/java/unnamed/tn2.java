/*
 * Picks the reflection factory once, at class load. It uses ReflectionFactoryImpl when that class
 * can be instantiated and cast, and a plain un2 otherwise. createKotlinClass then wraps
 * BodyMetadata.class and turns the wrapper into the adapter it returns.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.ReflectionFactoryImpl;

public abstract class tn2 {
    public static final un2 reflectionFactory;

    static {
        un2 typeAdapterFactory0;
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            typeAdapterFactory0 = (un2) ReflectionFactoryImpl.class.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            typeAdapterFactory0 = null;
        }
        // Covers both the caught failures and a null result, so reflectionFactory is never null.
        if (typeAdapterFactory0 == null) {
            typeAdapterFactory0 = new un2();
        }
        reflectionFactory = typeAdapterFactory0;
    }

    public static KClassAdapter createKotlinClass() {
        ContextHolder kldeclarationcontainer0 = tn2.reflectionFactory.createClassWrapper(BodyMetadata.class);
        List list0 = Collections.EMPTY_LIST;
        return tn2.reflectionFactory.createFieldAdapter(kldeclarationcontainer0);
    }
}
