/*
 * Example: a 50-character name is sent as its first 40 characters; shorter names go whole, always
 * with an empty bundle.
 */
package utils

import android.os.Bundle
import solmenia.app.allcast.application.AllCastApplication

/** Logs this event name, cut to the 40 characters Firebase Analytics allows. */
fun String.logEvent() {
    AllCastApplication.instance.firebaseAnalytics.logEvent(take(40), Bundle())
}
