package androidx.compose.ui

/** Shrunk name of Modifier.Companion: `a` is the empty Modifier. */
object o_2 {
    @JvmField
    val a: Modifier = Modifier
}
