package androidx.compose.ui.layout

import androidx.compose.ui.geometry.Offset

/**
 * LayoutCoordinates' shrunk members over packed longs (x or width in the high 32 bits, y or
 * height in the low 32 bits): y(offset) = localToWindow(offset), i() = size. Kotlin callers import them
 * (androidx.compose.ui.layout.y / .i).
 */
fun LayoutCoordinates.y(offset: Long): Long {
    val inWindow = localToWindow(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())))
    return (inWindow.x.toRawBits().toLong() shl 32) or (inWindow.y.toRawBits().toLong() and 0xffffffffL)
}

fun LayoutCoordinates.i(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
