package unnamed

import android.content.Context
import com.google.api.client.http.HttpRequest
import com.google.api.client.http.HttpRequestInitializer

/** Names the app (its package) on each request of the YouTube Data client, whose API key is the app's. */
class AppRequestInitializer(private val context: Context) : HttpRequestInitializer {
    override fun initialize(request: HttpRequest) {
        request.headers.set("X-Android-Package", context.packageName)
    }
}
