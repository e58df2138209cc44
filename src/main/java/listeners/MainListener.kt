package listeners

import solmenia.app.allcast.model.MediaItem

/** Marks the activity that hosts the app's fragments (MainActivity). */
interface MainListener {
    /** Casts a video or song, or opens the photo slider; without a TV the picker is offered. */
    fun openMediaItem(mediaItems: ArrayList<MediaItem>, index: Int)

    /** A page of a tabbed screen was selected: the app bar comes back and a banner shows. */
    fun expandAppBarAndShowAd()
}
