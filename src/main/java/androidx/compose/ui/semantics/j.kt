package androidx.compose.ui.semantics

import androidx.compose.ui.geometry.Offset

/** SemanticsActions under its shrunk name: f is ScrollByOffset (a suspend (Offset) -> Offset). */
object j {
    @JvmField
    val f: SemanticsPropertyKey<suspend (Offset) -> Offset> = SemanticsActions.ScrollByOffset
}
