package app.layout.util

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.CameraUnavailableException

internal fun CameraAccessExceptionCompat.toCameraUnavailableException(): CameraUnavailableException {
    return CameraUnavailableException(
        // Maps the compat reason code to the matching CameraUnavailableException error code
        when (reason) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            10001 -> 6
            else -> 0
        }, this
    )
}
