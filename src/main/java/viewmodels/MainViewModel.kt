/*
 * Four LiveData fields: three flags starting false and an account starting null, which
 * handleSignInResult sets.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task

class MainViewModel : ViewModel() {
    val isConnected = MutableLiveData(false)
    val isCasting = MutableLiveData(false)
    val isShowingPhoto = MutableLiveData(false)
    val signedInAccount = MutableLiveData<GoogleSignInAccount?>(null)

    /** Keeps the account of a successful (silent) sign-in; a failed one leaves the user signed out. */
    fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        // result is read only on success, because reading it from a failed task throws; assigning
        // value must happen on the main thread.
        signedInAccount.value = if (task.isSuccessful) task.result else null
    }
}
