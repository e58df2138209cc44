/*
 * Opens one asset from an AssetManager, either as an AssetFileDescriptor or as an InputStream,
 * depending on the mode fixed at construction. loadData opens the asset, keeps the result in data
 * and hands it to the callback, or passes the IOException to the callback instead. cleanup later
 * closes whatever was kept. getDataClass reports the type that matches the mode, so callers know
 * what loadData will deliver.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class AssetPathFetcher implements DataFetcher {
    /**
     * Holds the descriptor or stream opened by loadData; it stays null until a load succeeds,
     * which makes cleanup a no-op.
     */
    public Object data;
    // 0 opens a file descriptor, anything else opens a stream.
    public final int mode;
    public final AssetManager assetManager;
    public final String assetPath;

    public AssetPathFetcher(AssetManager am, String assetPath, int mode) {
        this.mode = mode;
        this.assetManager = am;
        this.assetPath = assetPath;
    }

    @Override
    public final Class getDataClass() {
        switch (this.mode) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void cleanup() {
        Object obj = this.data;

        if (obj == null) {
            return;
        }
        // The cast follows mode, just as loadData chose what to store, so the types always line
        // up; a failed close is ignored.
        try {
            switch (this.mode) {
                case 0:
                    ((AssetFileDescriptor) obj).close();
                    break;
                default:
                    ((InputStream) obj).close();
                    break;
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Does nothing, because the open in loadData runs to completion on the calling thread.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final void loadData(DataRequest priority, DataCallback callback) {
        try {
            AssetManager am = this.assetManager;
            String p = this.assetPath;
            Object d;

            switch (this.mode) {
                case 0:
                    d = am.openFd(p);
                    break;
                default:
                    d = am.open(p);
                    break;
            }
            // Stored before the callback runs, so cleanup can close it whatever the consumer does
            // with it.
            this.data = d;

            callback.g(d);
            return;
        } catch (IOException e) {
            // Logs only when this tag is loggable at DEBUG; the callback gets the error either
            // way.
            if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }

            callback.c(e);
            return;
        }
    }

    @Override
    public final int getDataSource() {
        return 1;
    }
}
