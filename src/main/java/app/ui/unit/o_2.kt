package app.ui.unit

/** Compose's TextUnitType equality under its shrunk name. */
object o_2 {
    @JvmStatic
    fun a(type: Long, other: Long): Boolean = type == other
}
