package listeners

/** Posted on EventBus when a screen-mirroring session starts or ends; the mirror screen then refreshes. */
class MirrorStatusEvent
