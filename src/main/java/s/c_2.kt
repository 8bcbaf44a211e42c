package s

import android.media.CamcorderProfile

/** CameraX's camcorder-profile helper under its shrunk name: c = get, m = has. */
interface c_2 {
    fun c(cameraId: Int, quality: Int): CamcorderProfile

    fun m(cameraId: Int, quality: Int): Boolean
}
