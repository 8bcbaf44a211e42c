package app.ui.unit

/** Compose's Density under its shrunk name: c the density, i0 the font scale, n dp to sp, q sp to dp. */
interface c_2 {
    fun c(): Float

    fun i0(): Float

    fun n(dp: Float): Long

    fun q(textUnit: Long): Float
}
