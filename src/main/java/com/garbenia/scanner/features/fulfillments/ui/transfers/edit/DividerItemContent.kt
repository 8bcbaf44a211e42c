/*
 * Composes one stateless lazy-list item that emits a single layout node and makes one call to
 * T0_2.a inside it. The `changed` flags and x() decide between calling N() and running the full
 * composing path. On the composing path, the outer modifier, measure policy, local map and key
 * hash are gathered first. Then the node is created or reused, those values are set on it, the
 * inner call runs, and p(true) ends the path.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.T0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.*
import composeutil.ComposeNodes
import app.ui.theme.AppDimens

/**
 * Implements Function3 directly, so this object can be passed wherever a (LazyItemScope, Composer,
 * Int) function is expected.
 */
object DividerItemContent : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {
    /** The single instance as the Java singletons read it. */
    @JvmField
    val instance: DividerItemContent = this

    override fun invoke(
        item: androidx.compose.foundation.lazy.LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
            // With changed = 0x10, changed and 0x11 is 16, so N() runs when x() is also true; with
            // changed = 0x11 the result is 17 and the item always composes.
            composer.N()
        } else {
            val modifierCompanion = androidx.compose.ui.o_2.a
            // AppDimens.itemPadding is applied on top of o0_2.c(modifierCompanion, 1.0f), and this
            // modifier belongs to the outer node only; indicatorSize does not affect it.
            val modifier = androidx.compose.foundation.layout.b_2.r(
                o0_2.c(modifierCompanion, 1.0f), 0.0f, AppDimens.itemPadding, 1
            )
            val measurePolicy = k0_2.a(
                androidx.compose.foundation.layout.h_2.e, androidx.compose.ui.d_2.j, composer, 6
            )
            val composerImpl = composer as Composer
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materializedModifier = androidx.compose.ui.a_2.c(composer, modifier)
            val nodeConstructor = androidx.compose.ui.node.g_2.b
            // Emit the layout node: create it when inserting, otherwise reuse it
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.b_2.t(composer, localMap, androidx.compose.ui.node.g_2.e)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
            // The hash read from P before X() is set again only for a new node or when H() reports
            // a different value, so a reused node with a matching hash is left unchanged.
            if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                ComposeNodes.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.b_2.t(composer, materializedModifier, androidx.compose.ui.node.g_2.d)
            // The inner call gets a separate modifier built from the bare companion and
            // AppDimens.indicatorSize, not from the outer modifier.
            T0_2.a(2, 1, 384, 10, 0L, 0L, composer, o0_2.m(modifierCompanion, AppDimens.indicatorSize))
            // This is the last step of the composing path; the skip path calls only N(), so X()
            // and p(true) always run together.
            composerImpl.p(true)
        }
    }
}
