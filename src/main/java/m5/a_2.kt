package m5

import android.graphics.Bitmap
import android.media.Image
import com.google.mlkit.vision.common.InputImage

/**
 * ML Kit's InputImage (com.google.mlkit.vision.common.InputImage) under the shrunk name the frame analysis builds it
 * by: [c] and [d] are its width and height, [image] the served input the detector runs on.
 */
class a_2 private constructor(@JvmField val image: InputImage, @JvmField val c: Int, @JvmField val d: Int) {

    /** An already rotated bitmap (rotation 0). */
    constructor(bitmap: Bitmap) : this(InputImage.fromBitmap(bitmap, 0), bitmap.width, bitmap.height)

    /** A camera frame of the given size, to be read at [rotationDegrees]. */
    constructor(image: Image, width: Int, height: Int, rotationDegrees: Int) :
        this(InputImage.fromMediaImage(image, rotationDegrees), width, height)

    companion object {
        /** ML Kit's rotation check: only quarter turns. */
        @JvmStatic
        fun b(rotationDegrees: Int) {
            require(rotationDegrees == 0 || rotationDegrees == 90 || rotationDegrees == 180 || rotationDegrees == 270) {
                "Invalid rotation. Only 0, 90, 180, 270 are supported currently."
            }
        }
    }
}
