package w0

/** Compose's TextUnitType statics under their shrunk name: a compares two raw unit types (0 unspecified, 1L shl 32 sp, 2L shl 32 em). */
object o_2 {
    @JvmStatic
    fun a(type: Long, other: Long): Boolean = type == other
}
