package imagestyle

import androidx.compose.ui.layout.ContentScale

/** How a product image fills its square: cropped to fill it, as the app's other product thumbnails are. */
object ImageStyles {
    @JvmField
    val DEFAULT: ContentScale = ContentScale.Crop
}
