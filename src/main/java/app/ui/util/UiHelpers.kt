package app.ui.util

/** Packing helpers of the UI code (only the members called). */
object UiHelpers {
    /** The value in the high 32 bits of a Long, the low 32 bits zero. */
    @JvmStatic
    fun packWithZeroLow(value: Int): Long = value.toLong() shl 32
}
