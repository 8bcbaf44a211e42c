package com.mitenex.lightbox.ui.variant

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import divider.Dividers
import kotlin.jvm.functions.Function3

/**
 * Lazy list item that shows a divider.
 */
object PlaceholderItemLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    /** The instance as VariantComposables (Java) wraps it. */
    @JvmField val SHARED: PlaceholderItemLambda = this

    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips when nothing changed. Otherwise it emits the same divider that follows each
        // variant row.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Dividers.DividerSpacer(null, composer, 0, 1)
        }
    }
}
