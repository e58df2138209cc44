/*
 * A Realm-stored IPTV playlist record that gets a random UUID id and its creation time by default.
 */
package solmenia.app.allcast.model

import androidx.annotation.Keep
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID

/**
 * Realm needs open members and a no-argument constructor, and the default values supply that
 * constructor.
 */
@Keep
open class IPTVPlaylist(
    @PrimaryKey
    open var id: String = UUID.randomUUID().toString(),
    open var name: String? = null,
    open var url: String = "",
    open var created: Date = Date()
) : RealmObject()
