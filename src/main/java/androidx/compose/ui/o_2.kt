package androidx.compose.ui

/** Shrunk name of Modifier.Companion: `a` is the empty Modifier. */
object o_2 {
    @JvmField
    val a: Modifier = Modifier
}

/** Modifier.then under its shrunk name. */
fun Modifier.j(other: Modifier): Modifier = then(other)
