package theme

import androidx.compose.material3.Shapes

/** The app's Material shapes (the library's defaults). */
object AppShapes {
    @JvmStatic
    val shapes: Shapes = Shapes()
}
