/*
 * Playlist stored through Realm; every parameter has a default, so a no-argument constructor
 * exists, and each new instance gets a random UUID id and the current Date.
 */
package solmenia.app.allcast.models

import io.realm.RealmObject
import java.util.Date
import java.util.UUID

open class IPTVPlaylist(
    var id: String = UUID.randomUUID().toString(),
    var name: String? = null,
    var url: String = "",
    var created: Date = Date()
): RealmObject()
