/*
 * Mirrors the Realm playlists in memory: getListPlaylists reloads the list from the store,
 * addPlaylist writes to the store and then appends, and emptyState follows the list.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.realm.Realm
import solmenia.app.allcast.model.IPTVPlaylist

/** The saved IPTV playlists, kept in the Realm store, in the order they were added. */
class IPTVViewModel : ViewModel() {
    /** The adapter shows this same list, so a row it removes is gone from here too. */
    val playlists = ArrayList<IPTVPlaylist>()
    val emptyState = MutableLiveData(true)

    fun getListPlaylists() {
        Realm.getDefaultInstance().use { realm ->
            playlists.clear()
            // copyFromRealm detaches the objects, so they stay readable after use closes the
            // Realm.
            playlists.addAll(realm.copyFromRealm(realm.where(IPTVPlaylist::class.java).findAll()))
        }
        emptyState.value = playlists.isEmpty()
    }

    /** Saves a playlist and appends it to the list; a blank URL adds nothing and gives false. */
    fun addPlaylist(name: String, url: String): Boolean {
        if (url.isBlank()) return false
        // A blank name is stored as null, which IptvAdapter shows as the URL; the URL is trimmed
        // of outer spaces.
        val playlist = IPTVPlaylist(name = name.ifBlank { null }, url = url.trim())
        Realm.getDefaultInstance().use { realm ->
            realm.beginTransaction()
            realm.copyToRealm(playlist)
            realm.commitTransaction()
        }
        playlists.add(playlist)
        emptyState.value = false
        return true
    }
}
