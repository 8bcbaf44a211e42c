/*
 * Supplies two fixed lazy-list item bodies as Function3 objects chosen by kind. Kind 0 makes one
 * layout call on the base modifier. Any other kind emits a layout node by hand through the
 * composer, with two caption texts from string resources, and then a full-width divider. Both
 * bodies skip all work under the same flags-and-composer check, and the companion holds one shared
 * instance per kind.
 */
package com.mitenex.lightbox.ui.standard.expanded

import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.o_2
import app.helpers.ValueHelpers
import app.ui.theme.AppDimens
import app.ui.text.CaptionText
import app.ui.util.UiHelpers
import com.garbenia.scanner.R

/**
 * Holds only kind, so one instance can be reused freely. 0 selects the single layout call, and
 * every other value selects the caption header.
 */
class LazyItemContent(@JvmField val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        // Both branches start from this same base modifier.
        val modifierCompanion = o_2.a
        when (kind) {
            // Skips the group when nothing changed and the composer is skipping.
            0 -> if ((flags and 0x11) == 16 && (composer as Composer).x()) {
                composer.N()
            } else {
                androidx.compose.foundation.layout.b_2.e(composer, o0_2.g(modifierCompanion, 0, 0.0f, 2))
            }
            else -> if ((flags and 0x11) == 16 && (composer as Composer).x()) {
                composer.N()
            } else {
                // The padding here and the spacing passed to the policy below both come from
                // AppDimens, so theme values set this header's spacing.
                val modifier: Modifier = androidx.compose.foundation.layout.b_2.r(modifierCompanion, 0.0f, AppDimens.sectionPadding, 1)
                val spacing: w0_2 = androidx.compose.foundation.layout.h_2.a
                val policy: l0_2 = k0_2.a(
                    androidx.compose.foundation.layout.h_2.g(AppDimens.sectionSpacing),
                    androidx.compose.ui.d_2.j,
                    composer,
                    0
                )
                val composerImpl = composer as Composer
                // slot is read before the node is started and is later compared with H() to decide
                // whether the keyed group is emitted.
                val slot = composerImpl.P
                val applier: androidx.compose.runtime.o0_2 = composerImpl.m()
                val flatModifier: Modifier = androidx.compose.ui.a_2.c(composer, modifier)
                val ctor = androidx.compose.ui.node.g_2.b
                composerImpl.X()
                // composerImpl.O picks between l(ctor) and h0(). The b_2.t calls that follow run
                // in both cases.
                if (composerImpl.O) composerImpl.l(ctor) else composerImpl.h0()
                androidx.compose.runtime.b_2.t(composer, policy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.b_2.t(composer, applier, androidx.compose.ui.node.g_2.e)
                val setter = androidx.compose.ui.node.g_2.g
                // ValueHelpers.emitKeyedGroup runs only when O is true or H() no longer equals
                // slot, so an unchanged slot skips it.
                if (composerImpl.O || composerImpl.H() != slot) {
                    ValueHelpers.emitKeyedGroup(slot, composerImpl, slot, setter)
                }
                androidx.compose.runtime.b_2.t(composer, flatModifier, androidx.compose.ui.node.g_2.d)
                // The items caption is emitted before the product caption, so swapping these two
                // calls swaps the header order.
                CaptionText(com.google.common.util.concurrent.c_2.C(composer, R.string.list_header_items), 0, null, 0L, 0, false, null, composer, 0, 126)
                CaptionText(com.google.common.util.concurrent.c_2.C(composer, R.string.list_header_product), 0, null, 0L, 0, false, null, composer, 0, 126)
                composerImpl.p(true)
                // The divider is called after p(true), unlike the two captions.
                UiHelpers.FullWidthDivider(null, composer, 0, 1)
            }
        }
    }

    companion object {
        /**
         * The only two instances created here: SpacerItem for kind 0 and TextsItem for kind 1.
         * Callers get the same object on every use.
         */
        @JvmField
        val SpacerItem = LazyItemContent(0)

        @JvmField
        val TextsItem = LazyItemContent(1)
    }
}
