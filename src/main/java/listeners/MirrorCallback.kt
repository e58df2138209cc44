package listeners

/** A host of the mirror screen that takes its events; ScreenMirrorFragment keeps it while attached. */
interface MirrorCallback
