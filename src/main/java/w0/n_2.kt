package w0

/** Compose's TextUnit statics under their shrunk name, over the packed long: b the raw unit type, c the value. */
object n_2 {
    @JvmStatic
    fun b(packed: Long): Long = packed and 0xFF00000000L

    @JvmStatic
    fun c(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
