package mirror

import session.MirrorSession

/** Drives the screen-mirroring session; release() ends the running one, if any. */
class MirrorController {
    var session: MirrorSession? = null

    fun release() {
        session?.isActive = false
        session = null
    }
}
