/*
 * Composes a sticky header for a lazy list in one of three preset variants chosen by variantIndex.
 * Each variant emits one layout node whose modifier is built from a color-scheme value, then fills
 * it with a caption text followed by a full-width divider. Only the caption's string resource
 * differs between variants. Variant 0 uses transfer_edit_search_in_transfer, while variant 1 and
 * every other index use count_products_all. The class holds nothing but the variant number, so the
 * three companion instances cover every distinct output.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import androidx.compose.material3.A_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.*
import androidx.compose.ui.graphics.x_2
import com.garbenia.scanner.R
import composeutil.ComposeNodes
import text.Texts
import app.ui.theme.AppDimens
import widgets.Dividers

/**
 * variantIndex is fixed at construction and checked on every invocation; any value other than 0
 * and 1 renders the same as 1.
 */
class StickyHeaderContent(
    @JvmField val variantIndex: Int
) : Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Prebuilt instances for indices 0, 1 and 2: firstVariant shows the in-transfer caption, and
     * the other two show the all-products caption.
     */
    companion object {
        @JvmField
        val firstVariant = StickyHeaderContent(0)

        @JvmField
        val secondVariant = StickyHeaderContent(1)

        @JvmField
        val thirdVariant = StickyHeaderContent(2)
    }

    /**
     * Each variant repeats the same skip test, node emission, caption and divider, changing only
     * the string resource. A change to one branch usually needs the same change in the other two.
     */
    override fun invoke(
        stickyHeader: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        when (variantIndex) {
            0 -> {
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed and 0x81) == 128 && (composer as Composer).x()) {
                    // The skip test masks changed with 0x81: changed = 0x80 gives 128, so N() runs
                    // when x() is true; changed = 0x81 gives 129 and the header always composes.
                    composer.N()
                } else {
                    val modifierCompanion = androidx.compose.ui.o_2.a
                    val colorSchemeLocal = A_2.a
                    val composerImpl = composer as Composer
                    // The second argument is field n of the y_2 value that k() returns for A_2.a;
                    // the cast throws if that local holds another type.
                    val modifier = androidx.compose.foundation.g_2.e(
                        modifierCompanion, (composerImpl.k(colorSchemeLocal) as y_2).n, x_2.a
                    )
                    // This header uses q_2.a with h_2.c, d_2.m and flag 0, whereas the divider
                    // item content uses k0_2.a; keep each as it is when copying code between the
                    // two.
                    val measurePolicy = androidx.compose.foundation.layout.q_2.a(
                        androidx.compose.foundation.layout.h_2.c, androidx.compose.ui.d_2.m, composer, 0
                    )
                    // compositeKeyHash is read from P before X() and later compared with H() to
                    // decide whether the node's hash must be set again.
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
                    // Because the hash is set only on insert or on a mismatch, a reused node whose
                    // hash still equals the value read above is not written again.
                    if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                        ComposeNodes.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, materializedModifier, androidx.compose.ui.node.g_2.d)
                    // The caption string comes from c_2.C with the resource id, and its modifier
                    // comes from b_2.r with AppDimens.headerPadding; the trailing 0 and 62 are the
                    // same in all three branches.
                    Texts.CaptionText(
                        com.google.common.util.concurrent.c_2.C(composer, R.string.transfer_edit_search_in_transfer), 0, null, 0L, 0, false,
                        androidx.compose.foundation.layout.b_2.r(modifierCompanion, 0.0f, AppDimens.headerPadding, 1),
                        composer, 0, 62
                    )
                    // The divider is the second child of the node, emitted after the caption, with
                    // null as its first argument.
                    Dividers.FullWidthDivider(null, composer, 0, 1)
                    // Ends the composing path; the skip path above only calls N() and never
                    // reaches this.
                    composerImpl.p(true)
                }
            }

            1 -> {
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed and 0x81) == 128 && (composer as Composer).x()) {
                    // Variant 1 follows variant 0 step for step; only the caption resource
                    // changes, to count_products_all.
                    composer.N()
                } else {
                    val modifierCompanion = androidx.compose.ui.o_2.a
                    val colorSchemeLocal = A_2.a
                    val composerImpl = composer as Composer
                    val modifier = androidx.compose.foundation.g_2.e(
                        modifierCompanion, (composerImpl.k(colorSchemeLocal) as y_2).n, x_2.a
                    )
                    val measurePolicy = androidx.compose.foundation.layout.q_2.a(
                        androidx.compose.foundation.layout.h_2.c, androidx.compose.ui.d_2.m, composer, 0
                    )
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
                    if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                        ComposeNodes.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, materializedModifier, androidx.compose.ui.node.g_2.d)
                    // count_products_all is shared by this branch and the last one; only variant 0
                    // uses the in-transfer string.
                    Texts.CaptionText(
                        com.google.common.util.concurrent.c_2.C(composer, R.string.count_products_all), 0, null, 0L, 0, false,
                        androidx.compose.foundation.layout.b_2.r(modifierCompanion, 0.0f, AppDimens.headerPadding, 1),
                        composer, 0, 62
                    )
                    Dividers.FullWidthDivider(null, composer, 0, 1)
                    composerImpl.p(true)
                }
            }

            else -> {
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed and 0x81) == 128 && (composer as Composer).x()) {
                    // Reached for variant 2 and for any index other than 0 and 1, including
                    // negative values; its output matches variant 1.
                    composer.N()
                } else {
                    val modifierCompanion = androidx.compose.ui.o_2.a
                    val colorSchemeLocal = A_2.a
                    val composerImpl = composer as Composer
                    val modifier = androidx.compose.foundation.g_2.e(
                        modifierCompanion, (composerImpl.k(colorSchemeLocal) as y_2).n, x_2.a
                    )
                    val measurePolicy = androidx.compose.foundation.layout.q_2.a(
                        androidx.compose.foundation.layout.h_2.c, androidx.compose.ui.d_2.m, composer, 0
                    )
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
                    if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                        ComposeNodes.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, materializedModifier, androidx.compose.ui.node.g_2.d)
                    // Same caption call as variant 1, with the same resource, padding and trailing
                    // arguments.
                    Texts.CaptionText(
                        com.google.common.util.concurrent.c_2.C(composer, R.string.count_products_all), 0, null, 0L, 0, false,
                        androidx.compose.foundation.layout.b_2.r(modifierCompanion, 0.0f, AppDimens.headerPadding, 1),
                        composer, 0, 62
                    )
                    Dividers.FullWidthDivider(null, composer, 0, 1)
                    // Ends this branch's composing path in the same way as the other two variants.
                    composerImpl.p(true)
                }
            }
        }
    }
}
