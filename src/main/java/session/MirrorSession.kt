package session

/** One screen-mirroring run; active from its start until the mirror controller releases it. */
class MirrorSession {
    var isActive = false
}
