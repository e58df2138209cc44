package unnamed

/** The screen capture's state (CameraController). */
enum class CameraState {
    STOPPED, STARTED, ERROR
}
