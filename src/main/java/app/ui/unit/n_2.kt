package app.ui.unit

/** Compose's packed TextUnit under its shrunk name: b the unit type bits, c the value. */
object n_2 {
    @JvmStatic
    fun b(textUnit: Long): Long = textUnit and 0xFF00000000L

    @JvmStatic
    fun c(textUnit: Long): Float = java.lang.Float.intBitsToFloat((textUnit and 0xFFFFFFFFL).toInt())
}
