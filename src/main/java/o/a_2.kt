package o

/** androidx.arch.core.util.Function under its shrunk name: apply_2 maps an input to an output. */
fun interface a_2 {
    fun apply_2(input: Any?): Any?
}
