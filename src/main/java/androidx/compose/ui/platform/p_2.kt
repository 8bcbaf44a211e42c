package androidx.compose.ui.platform

/** Compose's PositionCalculator under its shrunk name: I maps a screen position (packed Offset) to a local one. */
interface p_2 {
    fun I(position: Long): Long
}
