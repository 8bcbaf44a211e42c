package capture

import android.media.Image
import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy

/**
 * A camera frame (CameraX's ImageProxy) as the hand-written frame analysis reads it: [frame] gives its media image,
 * [info] its rotation; closing it hands the frame back to the camera.
 */
class CameraFrame(val proxy: ImageProxy) : AutoCloseable {
    val frame = Frame()
    val info = Info()

    inner class Frame {
        @OptIn(ExperimentalGetImage::class)
        fun mediaImage(): Image? = proxy.image
    }

    inner class Info {
        fun rotationDegrees(): Int = proxy.imageInfo.rotationDegrees
    }

    override fun close() = proxy.close()
}
