package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the YouTube stream extractor library (served only by JitPack, not by Maven Central)
 * that the app's FetchVideoTask extends. execute(watchPageUrl) reads the watch page in the
 * background, takes the streams with a plain URL from its ytInitialPlayerResponse, and hands them,
 * keyed by itag, to onExtractionComplete on the main thread: null when the page could not be read or
 * the video has no such stream.
 */
public abstract class StreamExtractor extends AsyncTask<String, Void, SparseArray<MediaStreamRef>> {
    private static final String PLAYER_RESPONSE = "ytInitialPlayerResponse = ";

    protected StreamExtractor(Context context) {
    }

    protected abstract void onExtractionComplete(SparseArray<MediaStreamRef> streams);

    @Override
    protected SparseArray<MediaStreamRef> doInBackground(String... urls) {
        try {
            String page;
            try (InputStream in = new URL(urls[0]).openStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                page = bytes.toString(StandardCharsets.UTF_8.name());
            }
            int at = page.indexOf(PLAYER_RESPONSE);
            if (at < 0) {
                return null;
            }
            JSONObject player = (JSONObject) new JSONTokener(page.substring(at + PLAYER_RESPONSE.length())).nextValue();
            JSONObject streamingData = player.optJSONObject("streamingData");
            JSONArray formats = streamingData == null ? null : streamingData.optJSONArray("formats");
            SparseArray<MediaStreamRef> streams = new SparseArray<>();
            for (int i = 0; formats != null && i < formats.length(); i++) {
                JSONObject format = formats.getJSONObject(i);
                if (format.has("url")) {
                    int itag = format.getInt("itag");
                    streams.put(itag, new MediaStreamRef(new StreamFormat(itag), format.getString("url")));
                }
            }
            return streams.size() == 0 ? null : streams;
        } catch (IOException | JSONException | ClassCastException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(SparseArray<MediaStreamRef> streams) {
        onExtractionComplete(streams);
    }
}
