/*
 * Global registry from struct class to its field metadata map. It is kept in a ConcurrentHashMap
 * so registrations from any thread are safe to interleave. Registering a class again replaces its
 * map, and a null class or map throws.
 */
package g6;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's R8 name for Apache Thrift's FieldMetaData. R8 dropped its arguments, so an instance
 * only marks a field; a(...) registers a struct's map, as addStructMetaDataMap does.
 */
public class a {
    private static final Map<Class<?>, Map<?, a>> structMap = new ConcurrentHashMap<>();

    public static void a(Class<?> struct, Map<?, a> metaDataMap) {
        structMap.put(struct, metaDataMap);
    }
}
