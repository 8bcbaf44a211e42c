package e5

/** The map of entries a Firebase component factory collects (shrunk library type). */
class d_2 {
    @JvmField
    var a: Any? = null
}
