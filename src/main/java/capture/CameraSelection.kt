package capture

/** CameraX's CameraSelector, as the camera binding names it. */
typealias CameraSelection = androidx.camera.core.CameraSelector
