package q1

/** A library callback with one action, c, under its shrunk name. */
interface b_2 {
    fun c() {}
}
