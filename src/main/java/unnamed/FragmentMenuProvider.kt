package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import solmenia.app.allcast.ui.fragment.googledrive.GoogleDriveFragment

/** The Drive screen's part of the app bar (kind 1): its up arrow goes up one folder first. */
class FragmentMenuProvider(private val fragment: GoogleDriveFragment, private val kind: Int) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
        menuItem.itemId == android.R.id.home && fragment.popFolder()
}
