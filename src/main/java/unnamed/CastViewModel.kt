/*
 * Drives a Google Drive browser. authorizeDrive asks Google Identity for read-only Drive access,
 * either silently through loadDrive or with a consent screen, and passes the access token to
 * initDriveService. initDriveService builds the Drive client, resets the folder stack to the root
 * and schedules loadFolder("root"). loadFolder shows a folder from folderCache or starts
 * listFolder, which pages through the Drive listing on the IO dispatcher. listFolder publishes the
 * items, emptiness, errors and loading state through the observable fields. Each loadFolder call
 * cancels the previous listJob, so at most one listing started here runs at a time.
 */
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
import com.google.api.client.http.HttpRequestInitializer
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import solmenia.app.allcast.model.GoogleDriveItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import solmenia.app.allcast.application.AllCastApplication
import tv.screen.cast.mirror.R

class CastViewModel : ViewModel() {
    val files = BooleanObservableField()
    val isSignedIn = BooleanObservableField(false)
    val errorMessage = BooleanObservableField()
    val isLoading = BooleanObservableField(false)
    val isEmpty = BooleanObservableField(false)
    val hasError = BooleanObservableField(false)
    /** True from the pick of a file until it is cast (or its download fails or is cancelled). */
    val castRequested = BooleanObservableField(false)
    val progress = BooleanObservableField(0.0)
    /**
     * folderIds and folderNames are kept as matching stacks of the open path; initDriveService
     * clears both and pushes the root onto each.
     */
    val folderIds = ArrayList<String>()
    val folderNames = ArrayList<String>()
    /**
     * Holds folder listings by folder id; an entry filled by listFolder is reused by loadFolder
     * without another request.
     */
    val folderCache = HashMap<String, List<GoogleDriveItem>>()
    var drive: Drive? = null
    var listJob: Job? = null
    var signInJob: Job? = null
    var credential: HttpRequestInitializer? = null
    var accessToken: String? = null
    fun initDriveService(activity: Activity, token: String?) {
        // A null or empty token only marks the user signed out; drive and the folder stack keep
        // their earlier values.
        if (token.isNullOrEmpty()) {
            isSignedIn.value = false
            return
        }
        accessToken = token
        isSignedIn.value = true
        val httpTransport = NetHttpTransport()
        val jsonFactory = GsonFactory()
        // Every request the client sends carries this token as a Bearer header.
        credential = HttpRequestInitializer { it.headers.authorization = "Bearer $token" }
        // The setting google.api.root points the client at another server (Google's by default).
        drive = Drive.Builder(httpTransport, jsonFactory, credential)
            .setRootUrl(System.getProperty("google.api.root", Drive.DEFAULT_ROOT_URL))
            .setApplicationName(activity.getString(R.string.app_name))
            .build()
        folderIds.clear();folderNames.clear()
        folderIds.add("root")
        folderNames.add(activity.getString(R.string.my_drive))
        // The root listing starts on the main looper 200 ms later rather than inside this call.
        Handler(Looper.getMainLooper()).postDelayed({ loadFolder("root") }, 200)
    }

    fun getCurrentFolderName(): String {
        // With an empty stack, this falls back to the my_drive string from the application
        // resources.
        return folderNames.lastOrNull() ?: AllCastApplication.instance.getString(R.string.my_drive)
    }

    /**
     * Maps a MIME type to a file extension; any type not listed, such as "video/webm" or
     * "audio/ogg", falls through to "jpg".
     */
    fun extensionForMimeType(mimeType: String): String = when {
        mimeType == "video/mp4" -> "mp4"
        mimeType == "audio/mpeg" -> "mp3"
        mimeType == "audio/mp4" -> "m4a"
        mimeType == "image/png" -> "png"
        mimeType == "image/webp" -> "webp"
        mimeType == "image/gif" -> "gif"
        else -> "jpg"
    }

    fun loadFolder(folderId: String) {
        // Cancels any listing still running, so an older folder's slower result cannot overwrite
        // the files shown for this one.
        listJob?.cancel()
        val cached = folderCache[folderId]
        // A cached folder is shown at once with no network call; isLoading is cleared here because
        // the cancelled listing may have set it.
        if (cached != null) {
            files.value = cached
            isLoading.value = false
            isEmpty.value = cached.isEmpty()
            return
        }
        // Before initDriveService has built a client, a folder that is not cached is not loaded
        // and nothing changes.
        val drive = this.drive ?: return
        listJob = viewModelScope.launch { listFolder(folderId, drive) }
    }
    suspend fun authorizeDrive(activity: FragmentActivity, launcher: ActivityResultLauncher<IntentSenderRequest>, silent: Boolean) {
        try {
            val scopes = listOf(Scope("https://www.googleapis.com/auth/drive.readonly"))
            val request = AuthorizationRequest.Builder()
                .setRequestedScopes(scopes)
                .build()
            // await suspends until the Identity task completes; a failed task throws and is
            // handled by the catch below.
            val authorizationResult = Identity.getAuthorizationClient(activity)
                .authorize(request)
                .await<AuthorizationResult>()
            // A resolution means the user must still grant access; otherwise the result already
            // carries an access token.
            if (authorizationResult.hasResolution()) {
                // A silent attempt never shows the consent screen
                if (silent) {
                    isSignedIn.value = false
                    return
                }
                // Without a pending intent the method returns and leaves isSignedIn unchanged.
                val pendingIntent = authorizationResult.pendingIntent ?: return
                val intentSender = pendingIntent.intentSender
                // The consent screen's outcome comes back through the launcher's callback, not
                // through this method.
                launcher.launch(IntentSenderRequest.Builder(intentSender).build(), null)
            } else {
                initDriveService(activity, authorizationResult.accessToken)
            }
        } catch (e: Exception) {
            // Failures of a silent try are not logged; any failure marks the user signed out.
            if (!silent) {
                e.printStackTrace()
            }
            isSignedIn.value = false
        }
    }

    /** The first sign-in try when the Drive screen opens: silent, so no consent screen shows. */
    fun loadDrive(activity: FragmentActivity, launcher: ActivityResultLauncher<IntentSenderRequest>) {
        // The job runs in viewModelScope, so it is cancelled when the view model is cleared.
        signInJob = viewModelScope.launch { authorizeDrive(activity, launcher, true) }
    }

    /** Lists one folder (files not in the bin), shows it and keeps it in the folder cache. */
    private suspend fun listFolder(folderId: String, drive: Drive) {
        isLoading.value = true
        try {
            val items = withContext(Dispatchers.IO) {
                val all = ArrayList<GoogleDriveItem>()
                var pageToken: String? = null
                do {
                    // Drive returns the folder in pages: each request passes the previous
                    // nextPageToken (null for the first), and the loop ends at a page without one,
                    // so a three-page folder takes three requests.
                    val result = drive.files().list()
                        .setQ("'$folderId' in parents and trashed = false")
                        .setFields("nextPageToken, files(id, name, thumbnailLink, mimeType, fileExtension, permissions)")
                        .setPageToken(pageToken)
                        .execute()
                    result.files.orEmpty()
                        .mapTo(all) { GoogleDriveItem(it.id, it.name, it.thumbnailLink, it.mimeType, it.fileExtension, it.permissions) }
                    pageToken = result.nextPageToken
                } while (pageToken != null)
                all
            }
            folderCache[folderId] = items
            files.value = items
            isEmpty.value = items.isEmpty()
            hasError.value = false
        } catch (e: Exception) {
            // Cancellation from a newer loadFolder call is rethrown so that it is not shown as an
            // error.
            if (e is CancellationException) throw e
            e.printStackTrace()
            hasError.value = true
            // e.message can be null, so errorMessage may be cleared even while hasError is true.
            errorMessage.value = e.message
        } finally {
            // Once cancelled, this listing leaves isLoading to the loadFolder call that replaced
            // it.
            if (currentCoroutineContext().isActive) isLoading.value = false
        }
    }
}
