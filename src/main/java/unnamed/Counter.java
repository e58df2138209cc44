/*
 * Holds one shared integer that starts at zero and is updated atomically through AtomicInteger.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counter {
    public final AtomicInteger count = new AtomicInteger(0);
}
