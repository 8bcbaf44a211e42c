package androidx.compose.runtime

/** Shrunk name of Composer.Companion: `a` is Composer.Empty, the marker of a slot not yet remembered. */
object j {
    @JvmField
    val a: Any = Composer.Empty
}
