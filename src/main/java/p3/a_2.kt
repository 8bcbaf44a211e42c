package p3

/** A library time source under its shrunk name: e = the current time in milliseconds. */
interface a_2 {
    fun e(): Long
}
