/*
 * Sends lifecycle events to a target object through a per-class callback table, which is looked up
 * once at construction. onStateChanged first runs the handlers registered for the exact event and
 * then those registered for ON_ANY, and passes the same source, event and target to both.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public class LifecycleObserverAdapter implements LifecycleEventCallback {

    public final Object target;

    public final CallbackTable callbackInfo;

    public LifecycleObserverAdapter(Object target)
    {
        this.target = target;
        ClassInfoCache cache = ClassInfoCache.instance;
        Class clazz = target.getClass();
        HashMap map = cache.callbackMap;
        CallbackTable info = (CallbackTable) map.get(clazz);
        // A class missing from the cache map gets its table built by createCallbackInfo.
        if (info == null) {
            info = cache.createCallbackInfo(clazz, null);
        }
        callbackInfo = info;
    }

    @Override
    public final void onStateChanged(LifecycleHost source, LifecycleEvent event)
    {
        HashMap map = callbackInfo.eventHandlers;
        List list = (List) map.get(event);
        Object value = target;
        CallbackTable.invokeCallbacks(list, source, event, value);
        list = (List) map.get(LifecycleEvent.ON_ANY);
        CallbackTable.invokeCallbacks(list, source, event, value);
    }
}
