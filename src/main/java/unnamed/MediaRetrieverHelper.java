/*
 * Static bridge that hands a MediaDataSource to a MediaMetadataRetriever; the annotation means
 * callers must run on API 23 (M) or later.
 */
package unnamed;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public abstract class MediaRetrieverHelper {

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void setDataSource(@NonNull MediaMetadataRetriever retriever,
                                    @NonNull MediaDataSource dataSource) {
        retriever.setDataSource(dataSource);
    }

}
