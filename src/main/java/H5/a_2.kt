package H5

/** A library's shared sentinel under its shrunk name (e), the value a merged holder starts from. */
object a_2 {
    @JvmField
    val e: Any = Any()
}
