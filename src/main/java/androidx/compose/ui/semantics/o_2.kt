package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier

/** Shrunk name of SemanticsModifierKt: b(modifier, mergeDescendants, properties) is Modifier.semantics. */
object o_2 {
    @JvmStatic
    fun b(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val block = properties as (SemanticsPropertyReceiver) -> Any?
        return modifier.semantics(mergeDescendants) { block(this) }
    }
}
