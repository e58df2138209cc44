/*
 * ThreadSource that returns the Thread it was given at construction.
 */
package unnamed;

public final class ThreadAccessor extends ThreadSource {
    public final Thread thread;

    public ThreadAccessor(Thread thread2) {
        this.thread = thread2;
    }

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
