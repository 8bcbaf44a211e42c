package androidx.compose.ui.layout

import androidx.compose.ui.geometry.Rect

/** Shrunk name of LayoutCoordinatesKt: e(coordinates) is boundsInRoot. */
object q_2 {
    @JvmStatic
    fun e(coordinates: LayoutCoordinates): Rect = coordinates.boundsInRoot()
}
