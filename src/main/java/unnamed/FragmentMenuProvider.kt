/*
 * Serves one of two screens, chosen by kind; fragment must be the class that kind expects, or the
 * casts throw ClassCastException.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import solmenia.app.allcast.ui.fragment.googledrive.GoogleDriveFragment
import solmenia.app.allcast.ui.fragment.googlephotos.GooglePhotosFragment
import tv.screen.cast.mirror.R

/**
 * A screen's part of the app bar. Kind 1, Drive: its up arrow goes up one folder first. Kind 2,
 * Google Photos: "Sign out" while signed in.
 */
class FragmentMenuProvider(private val fragment: Fragment, private val kind: Int) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        if (kind == 2) {
            menuInflater.inflate(R.menu.menu_google_photos, menu)
            // Read once as the menu is built, so a change of sign-in shows only once the menu is
            // created again.
            menu.findItem(R.id.action_sign_out).isVisible = (fragment as GooglePhotosFragment).viewModel.signedIn.value == true
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (kind == 2) {
            if (menuItem.itemId != R.id.action_sign_out) return false
            (fragment as GooglePhotosFragment).viewModel.signOut(fragment.requireContext())
            return true
        }
        // Any kind but 2 is handled as Drive; false, for another item or when popFolder gives
        // false, lets the press go on to other handlers.
        return menuItem.itemId == android.R.id.home && (fragment as GoogleDriveFragment).popFolder()
    }
}
