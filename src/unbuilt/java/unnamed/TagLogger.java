/*
 * Records logging calls as events on a queue instead of printing them. Each call becomes a
 * SlotHolder carrying the header and an argument array, while message strings, markers and
 * exceptions are dropped. A Throwable in the last argument position is stripped off, so only plain
 * arguments are kept. Both level checks always return true, so callers never skip building their
 * arguments.
 */
package unnamed;

import java.util.Queue;

public final class TagLogger implements ResponseLogger {
    /**
     * Receives every event in call order and must be set before the first log call.
     */
    public Queue buffer;
    public String tag;
    public LogSource header;

    @Override
    public final boolean isDebugEnabled() {
        return true;
    }

    @Override
    public final boolean isTraceEnabled() {
        return true;
    }

    /**
     * For the two-argument form, a Throwable second argument is left out: debug(a, s, ex) stores
     * [a], while debug(a, s, b) stores [a, b]. appendPair applies the same rule.
     */
    @Override
    public final void debug(Object obj, String str, Object obj2) {
        if (obj2 instanceof Throwable) {
            appendEvent(new Object[]{obj});
        } else {
            appendEvent(new Object[]{obj, obj2});
        }
    }

    @Override
    public final String getName() {
        return this.tag;
    }

    @Override
    public final void trace(Object obj, String str, Object obj2) {
        if (obj2 instanceof Throwable) {
            appendEvent(new Object[]{obj});
        } else {
            appendEvent(new Object[]{obj, obj2});
        }
    }

    @Override
    public final void warn(String str, Object... objArr) {
        appendArgs(objArr);
    }

    /**
     * Message-only and exception-only calls store a null argument array, so readers of the stored
     * values must allow null.
     */
    @Override
    public final void debugMessage(String str) {
        appendEvent((Object[]) null);
    }

    @Override
    public final void traceMessage(String str) {
        appendEvent((Object[]) null);
    }

    @Override
    public final void debugWithArgs(String str, LogMarker marker) {
        appendEvent((Object[]) null);
    }

    @Override
    public final void debugWithObject(Object obj, String str) {
        appendEvent(new Object[]{obj});
    }

    @Override
    public final void debugWithThrowable(String str, Throwable th) {
        appendEvent((Object[]) null);
    }

    @Override
    public final void error(String str) {
        appendEvent((Object[]) null);
    }

    @Override
    public final void errorException(Exception ex) {
        appendEvent((Object[]) null);
    }

    @Override
    public final void errorWithException(String str, Exception ex) {
        appendEvent((Object[]) null);
    }

    @Override
    public final void errorWithThrowable(String str, Throwable th) {
        appendEvent((Object[]) null);
    }

    @Override
    public final void info(String str, Object... objArr) {
        appendArgs(objArr);
    }

    @Override
    public final void infoArgs(Object... args) {
        appendArgs(args);
    }

    @Override
    public final void infoMessage(String str) {
        appendEvent((Object[]) null);
    }

    @Override
    public final void warnMessage(String str) {
        appendEvent((Object[]) null);
    }

    @Override
    public final void warnWithArg(Object arg1, String str, Object arg2) {
        if (arg2 instanceof Throwable) {
            appendEvent(new Object[]{arg1});
        } else {
            appendEvent(new Object[]{arg1, arg2});
        }
    }

    @Override
    public final void traceObject(Object obj, String str) {
        appendEvent(new Object[]{obj});
    }

    @Override
    public final void traceWithObject(Object obj, String str) {
        appendEvent(new Object[]{obj});
    }

    /**
     * Drops a trailing Throwable from varargs before storing them. For example, [a, b, ex] is
     * stored as [a, b] and [ex] as an empty array, while [a, b] or an empty array is stored
     * unchanged. The array must not be null, since its length is read first.
     */
    public final void appendArgs(Object[] objArr) {
        Object last = objArr.length != 0 ? objArr[objArr.length - 1] : null;
        Throwable th = last instanceof Throwable ? (Throwable) last : null;
        if (th != null) {
            if (objArr.length != 0) {
                // One element shorter than the input, which removes exactly the trailing
                // Throwable.
                Object[] objArr2 = new Object[(objArr.length - 1)];
                if (objArr2.length > 0) {
                    System.arraycopy(objArr, 0, objArr2, 0, objArr2.length);
                }
                appendEvent(objArr2);
                return;
            }
            Logger2.warn("non-sensical empty or null argument array");
            return;
        }
        appendEvent(objArr);
    }

    /**
     * The event keeps a reference to this array rather than a copy, so later changes to the array
     * show up in the queued event.
     */
    public final void appendEvent(Object[] objArr) {
        SlotHolder p_slot = new SlotHolder();
        System.currentTimeMillis();
        p_slot.header = this.header;
        Thread.currentThread().getName();
        p_slot.values = objArr;
        this.buffer.add(p_slot);
    }

    public final void appendPair(Object obj, Object obj2) {
        Throwable th = obj2 instanceof Throwable ? (Throwable) obj2 : null;
        if (th != null) {
            appendEvent(new Object[]{obj});
        } else {
            appendEvent(new Object[]{obj, obj2});
        }
    }
}
