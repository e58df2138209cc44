/*
 * Invoked with a Throwable or null. A CancelCode stops the trace handle with its code. When
 * tracing is enabled and a section name exists, it then ends that async trace section, using the
 * owner key's hash as the cookie. API 29 and later go through TraceApi29; older releases call
 * Trace.asyncTraceEnd by reflection.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;

public final class AsyncTraceEndAction implements OneArgFunction {
    public final TraceHandle traceHandle;
    public final boolean traceEnabled;
    public final String sectionName;
    public final StatefulOwner owner;

    public AsyncTraceEndAction(TraceHandle traceHandle, boolean traceEnabled, String sectionName, StatefulOwner owner) {
        this.traceHandle = traceHandle;
        this.traceEnabled = traceEnabled;
        this.sectionName = sectionName;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable res = (Throwable) obj;

        // instanceof is false for null, so a null argument skips this step.
        if (res instanceof CancelCode) {
            traceHandle.stop(((CancelCode) res).code);
        }

        if (traceEnabled) {
            String str = sectionName;
            if (str != null) {
                int hashCode = owner.key.hashCode();
                if (Build.VERSION.SDK_INT >= 29) {
                    TraceApi29.endAsyncSection(hashCode, TraceUtils.truncateLabel(str));
                } else {
                    String label = TraceUtils.truncateLabel(str);
                    // Trace.asyncTraceEnd is hidden before API 29, so it is called reflectively
                    try {
                        // The Method is cached in a static field, so the lookup repeats only until
                        // it succeeds. Any failure, including a missing method, is passed to
                        // TraceUtils.handleException.
                        if (TraceUtils.asyncTraceEndMethod == null) {
                            TraceUtils.asyncTraceEndMethod = Trace.class.getMethod("asyncTraceEnd", long.class, String.class, int.class);
                        }
                        TraceUtils.asyncTraceEndMethod.invoke(null, TraceUtils.traceTagApp, label, hashCode);
                    } catch (Exception e) {
                        TraceUtils.handleException("asyncTraceEnd", e);
                    }
                }
            }
        }

        return UnitValue.INSTANCE;
    }
}
