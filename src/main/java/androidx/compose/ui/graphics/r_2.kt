package androidx.compose.ui.graphics

/** Shrunk name of Color's companion and helpers as compiled-shape code uses them: colors as packed Longs. */
object r_2 {
    /** Color.Black */
    @JvmField val b: Long = Color.Black.value.toLong()

    /** Color.Transparent */
    @JvmField val f: Long = Color.Transparent.value.toLong()

    /** Color.Unspecified (16) */
    @JvmField val g: Long = Color.Unspecified.value.toLong()

    /** color.copy(alpha) */
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** color.alpha */
    @JvmStatic
    fun c(color: Long): Float = Color(color.toULong()).alpha
}
