package unnamed

/** The event a mirror session gets when the system has stopped its screen capture (ProjectionStopCallback). */
object ProjectionStopped
