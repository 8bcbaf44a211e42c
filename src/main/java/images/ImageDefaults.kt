package images

import androidx.compose.ui.layout.ContentScale

/** How product images are drawn: cropped to fill their box. */
object ImageDefaults {
    val contentScale: ContentScale = ContentScale.Crop
}
