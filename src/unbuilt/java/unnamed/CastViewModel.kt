package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.Scope
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import kotlinx.coroutines.tasks.await

class CastViewModel : ViewModelBase() {
    val files = BooleanObservableField()
    val isSignedIn = BooleanObservableField(false)
    val errorMessage = BooleanObservableField()
    val isLoading = BooleanObservableField(false)
    val isEmpty = BooleanObservableField(false)
    val hasError = BooleanObservableField(false)
    val pageToken = BooleanObservableField(false)
    val progress = BooleanObservableField(0.0)
    val folderIds = ArrayList<String>()
    val folderNames = ArrayList<String>()
    val folderCache = HashMap<String, List<String>>()
    var drive: Drive? = null
    var listJob: ReportingErrorHandler? = null
    var signInJob: ReportingErrorHandler? = null
    var credential: TaggedHolder? = null
    var accessToken: String? = null
    fun initDriveService(activity: Activity, token: String?) {
        // A null or empty token only marks the user signed out; any earlier drive client and
        // folder stack stay as they were.
        if (token.isNullOrEmpty()) {
            isSignedIn.value = false
            return
        }
        accessToken = token
        isSignedIn.value = true
        val httpTransport = NetHttpTransport()
        val jsonFactory = GsonFactory()
        drive = Drive.Builder(httpTransport, jsonFactory, TaggedHolder(token))
            .setApplicationName(activity.getString(R.string.app_name))
            .build()
        // folderIds and folderNames are parallel stacks, so entries at the same index belong
        // together; both restart at the root.
        folderIds.clear();folderNames.clear()
        folderIds.add("root")
        folderNames.add(activity.getString(R.string.my_drive))
        // Posted to the main looper after 200 ms, so the first listing starts only after this call
        // has returned.
        Handler(Looper.getMainLooper()).postDelayed({ loadFolder("root") }, 200)
    }

    fun getCurrentFolderName(): String {
        // An empty stack still yields the root label instead of failing.
        return folderNames.lastOrNull() ?: AnalyticsHolder.appContext().getString(R.string.my_drive)
    }

    /**
     * Unlisted types, including unknown ones, fall back to "jpg".
     */
    fun extensionForMimeType(mimeType: String): String = when {
        StringHelper.matches(mimeType, "video/mp4") -> "mp4"
        StringHelper.matches(mimeType, "audio/mpeg") -> "mp3"
        StringHelper.matches(mimeType, "audio/mp4") -> "m4a"
        StringHelper.matches(mimeType, "image/png") -> "png"
        StringHelper.matches(mimeType, "image/webp") -> "webp"
        StringHelper.matches(mimeType, "image/gif") -> "gif"
        else -> "jpg"
    }

    fun loadFolder(folderId: String) {
        // A cached folder is shown without a network call and is never refreshed here.
        val cached = folderCache[folderId]
        if (cached != null) {
            files.value = cached
            isLoading.value = false
            isEmpty.value = cached.isEmpty()
            return
        }
        // Without a drive client nothing loads, and the shown files stay unchanged.
        val drive = this.drive ?: return
        val job = ListFolderCoroutine(this, folderId, drive, null, 7)
        listJob = LaunchHelper.launch(ViewModelScopes.scopeOf(this), null, null, job, 3)
    }
    suspend fun authorizeDrive(activity: FragmentActivity, launcher: ActivityResultLauncher<IntentSenderRequest>, silent: Boolean) {
        try {
            val scopes = UtilityHelpers.singletonListOf<Scope>(Scope("https://www.googleapis.com/auth/drive.readonly"))
            val request = AuthorizationRequest.Builder()
                .setRequestedScopes(scopes)
                .build()
            val authorizationResult = Identity.getAuthorizationClient(activity)
                .authorize(request)
                .await<AuthorizationResult>()
            // A resolution means the user must grant consent before a token exists.
            if (authorizationResult.hasResolution()) {
                // A silent attempt never shows the consent screen
                if (silent) {
                    isSignedIn.value = false
                    return
                }
                // With no pending intent this returns quietly, leaving isSignedIn unchanged.
                val pendingIntent = authorizationResult.pendingIntent ?: return
                val intentSender = pendingIntent.intentSender
                // The result arrives through the launcher's callback, not through this call.
                launcher.launch(IntentSenderRequest(intentSender, null, 0, 0), null)
            } else {
                initDriveService(activity, authorizationResult.accessToken)
            }
        } catch (e: Exception) {
            // Silent failures are not logged, but every failure marks the user signed out.
            if (!silent) {
                e.printStackTrace()
            }
            isSignedIn.value = false
        }
    }
}
