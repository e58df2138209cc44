/*
 * A fetch task that loads one resource id through a typed adapter using the given theme and
 * resources. It reports the value, or a not-found failure, to the callback and keeps the value so
 * that cleanup can hand it back to the adapter.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public final class ResourceFetcher implements FetchTask {
    public final Resources.Theme theme;
    public final Resources resources;
    public final TypedResourceAdapter loader;
    public Object resource;
    public final int resId;

    public ResourceFetcher(Resources.Theme theme, Resources resources, TypedResourceAdapter loader,
                           int resId) {
        this.theme = theme;
        this.resources = resources;
        this.loader = loader;
        this.resId = resId;
    }

    @Override
    public final Class getDataClass() {
        return this.loader.getTargetClass();
    }

    @Override
    public final int getDataSource() {
        return 1;
    }

    @Override
    public final void loadData(DataRequest dataRequest, FetchCallback dataCallback) {
        // Only Resources.NotFoundException becomes onLoadFailed. Any other exception from the
        // adapter propagates out of loadData.
        try {
            Object object = this.loader.loadFromResources(this.resId, this.theme, this.resources);
            this.resource = object;
            dataCallback.onDataReady(object);
        } catch (Resources.NotFoundException e) {
            dataCallback.onLoadFailed(e);
        }
    }

    /**
     * cancel has no effect, because loadData completes its work before returning.
     */
    @Override
    public final void cancel() {
    }

    /**
     * This does nothing if no resource was loaded. Otherwise the stored value is passed to the
     * adapter's writeValue.
     */
    @Override
    public final void cleanup() {
        Object obj = this.resource;
        if (obj == null) {
            return;
        }
        try {
            this.loader.writeValue(obj);
        } catch (IOException ignored) {
            // a failed cleanup is ignored
        }
    }
}
