package capture

/** CameraX's UseCaseGroup (the preview and the frame analysis bound together), as the camera binding names it. */
typealias CameraUseCaseGroup = androidx.camera.core.UseCaseGroup
