package unnamed

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.fragment.app.Fragment

/**
 * Base of the screens that read the phone's media: it asks for the media permissions and tells
 * permissionCallback whether they were granted (the answer goes through DispatchCallback kind 1,
 * which explains a refusal in a dialog).
 */
abstract class BaseFragment : Fragment() {
    var permissionCallback: (Boolean) -> Unit = {}
    lateinit var permissionRequests: Array<String>
    private val permissionLauncher = registerForActivityResult(RequestMultiplePermissions(), DispatchCallback(this, 1))

    fun requestPermissions(permissions: Array<String>) {
        permissionRequests = permissions
        permissionLauncher.launch(permissions)
    }
}
