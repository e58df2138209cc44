package unnamed

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dialogs.DialogUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import solmenia.app.allcast.model.M3UItem
import solmenia.app.allcast.network.IPTVService
import tv.screen.cast.mirror.R

/** The channels of one M3U playlist, downloaded through IPTVService. */
class ChannelsViewModel : ViewModel() {
    val channels = MutableLiveData<List<M3UItem>>()
    /** True while the playlist loads (the progress shows). */
    val space = MutableLiveData(false)
    /** True when there is no channel to show: the playlist is empty or did not load. */
    val hasPermission = MutableLiveData(false)
    private var download: Disposable? = null

    fun loadChannels(activity: Activity, url: String) {
        space.value = true
        hasPermission.value = false
        download = Observable.defer {
            // The playlist's own server is the base; a URL that is none fails here, on the error path.
            Retrofit.Builder().baseUrl(url.toHttpUrl().resolve("/")!!)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
                .create(IPTVService::class.java).downloadFile(url)
        }.map { response ->
            if (!response.isSuccessful) throw HttpException(response)
            parse(response.body()!!)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ items ->
            channels.value = items
            space.value = false
            hasPermission.value = items.isEmpty()
        }) { throwable ->
            // ErrorHandler case 6: both flags are reset; the dialog is skipped for a finishing activity.
            space.value = false
            hasPermission.value = true
            if (!activity.isFinishing) {
                val title = activity.getString(R.string.firebase_token_error)
                DialogUtils.showConfirmDialog(activity, title, throwable.localizedMessage, activity.getString(R.string.ok), null, null)
            }
        }
    }

    override fun onCleared() {
        download?.dispose()
    }

    /**
     * Reads an extended M3U file: each #EXTINF line names the next channel (the text after its first
     * comma outside quotes) and may give its tvg-logo; the next line that is no comment is the
     * channel's URL. A file that does not start with #EXTM3U is no playlist.
     */
    private fun parse(body: ResponseBody): List<M3UItem> {
        val lines = body.use { it.string() }.lines().map { it.trim() }.filter { it.isNotEmpty() }
        if (lines.firstOrNull()?.startsWith("#EXTM3U") != true) throw ParseFailureException("Not an M3U playlist")
        val items = ArrayList<M3UItem>()
        var info: String? = null
        for (line in lines.drop(1)) {
            if (line.startsWith("#EXTINF")) {
                info = line
            } else if (!line.startsWith("#")) {
                val logo = info?.let { Regex("tvg-logo=\"([^\"]*)\"").find(it)?.groupValues?.get(1) }
                items.add(M3UItem(info?.let { title(it) } ?: line, line, logo))
                info = null
            }
        }
        return items
    }

    private fun title(info: String): String? {
        var quoted = false
        for ((index, char) in info.withIndex()) {
            if (char == '"') quoted = !quoted
            else if (char == ',' && !quoted) return info.substring(index + 1).trim().ifEmpty { null }
        }
        return null
    }
}
