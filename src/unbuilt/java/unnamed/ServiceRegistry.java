/*
 * Builds, once at class load, a list holding one DefaultServiceProvider; an error while creating
 * it surfaces as ServiceConfigurationError carrying the same message and cause.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceRegistry {
    public static final List providers;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ServiceProvider[]{new DefaultServiceProvider()}).iterator();
        } catch (Throwable err) {
            throw new ServiceConfigurationError(err.getMessage(), err);
        }
        providers = Sequences.toList(Sequences.asSequence(iterator));
    }
}
