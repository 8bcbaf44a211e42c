/*
 * Provides three fixed lazy-list item slots, shared as companion singletons and chosen by kind.
 * Kind 0 emits b_2.e with a contentSpacing-sized modifier, kind 1 emits
 * InfoSections.InfoPlaceholder, and any other kind emits the receive_no_items_info text with a
 * modifier from b_2.p. Each branch first checks whether changed has the 16 bit set and the 1 bit
 * clear, and if x() is then true it calls N() instead.
 */
package com.garbenia.scanner.features.receive.ui.info

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.o0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.*
import androidx.compose.ui.o_2
import com.garbenia.scanner.R
import app.ui.theme.AppDimens
import typography.Texts

class ReceiveInfoSlots(val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    androidx.compose.foundation.layout.b_2.e(composer, o0_2.e(o_2.a, AppDimens.contentSpacing))
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    InfoSections.InfoPlaceholder(composer, 0)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    Texts.BodyText(
                        com.google.common.util.concurrent.c_2.C(composer, R.string.receive_no_items_info),
                        0,
                        null,
                        0L,
                        false,
                        androidx.compose.foundation.layout.b_2.p(o_2.a, AppDimens.contentSpacing),
                        composer,
                        0,
                        30,
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        val SpacerItem = ReceiveInfoSlots(0)

        @JvmField
        val DividerItem = ReceiveInfoSlots(1)

        @JvmField
        val TextItem = ReceiveInfoSlots(2)
    }
}
