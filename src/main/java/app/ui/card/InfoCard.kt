/*
 * Draws an info card as a column. It holds a row with an optional MenuIcon tinted by imageTint and
 * the description as value text. Below that come title as body text, then a secondary button
 * labelled with subtitle that calls onClick. The column and the row are set up with the same node
 * sequence, sharing createNode and the g_2 setters read at the top. Only bits 1 and 16 of changed
 * decide whether the body is skipped.
 */
package app.ui.card

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.o_2
import app.helpers.ComposeHelpers
import app.menu.MenuIcon
import app.ui.button.ButtonTypes
import app.ui.button.Buttons
import app.ui.icon.MenuIcons
import app.ui.text.AppTexts
import app.ui.theme.AppDimens
import androidx.compose.runtime.*

class InfoCard(
    val title: String,
    val subtitle: String,
    val onClick: Function0<Unit>,
    val image: MenuIcon?,
    val description: String,
    val imageTint: Long,
) : Function3<ColumnScope, Composer, Int, Unit> {
    // 0x11 is 17, so the body is skipped only when changed has bit 16 set and bit 1 clear and x()
    // returns true. Changed = 16 qualifies; 17 never does.
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
            (composer as Composer).N()
        } else {
            val modifierCompanion = o_2.a
            // padding (AppDimens.spacingMedium) feeds both the b_2.p column modifier and the h_2.g
            // arrangement of the column policy, so changing it moves both.
            val padding = AppDimens.spacingMedium
            val columnModifier = androidx.compose.foundation.layout.b_2.p(modifierCompanion, padding)
            val columnPolicy = q_2.a(
                androidx.compose.foundation.layout.h_2.g(padding),
                androidx.compose.ui.d_2.m,
                composer,
                6,
            )
            val composerImpl = composer as Composer
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnMaterialized = androidx.compose.ui.a_2.c(composer, columnModifier)
            val createNode = androidx.compose.ui.node.g_2.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(createNode)
            } else {
                composerImpl.h0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.b_2.t(composer, columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.b_2.t(composer, columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                ComposeHelpers.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.d
            androidx.compose.runtime.b_2.t(composer, columnMaterialized, setModifier)

            // Row with the optional image and the value text
            val rowAlignment = androidx.compose.ui.d_2.k
            // The row policy pairs h_2.a with d_2.k, and its materialized modifier is the bare
            // companion with nothing chained.
            val rowPolicy = k0_2.a(androidx.compose.foundation.layout.h_2.a, rowAlignment, composer, 48)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowMaterialized = androidx.compose.ui.a_2.c(composer, modifierCompanion)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(createNode)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composer, rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.t(composer, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                ComposeHelpers.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.t(composer, rowMaterialized, setModifier)
            // The image block is wrapped by T(-1377263449) and p(false), which run whether or not
            // image is null. With no image, only the description is drawn in the row.
            composerImpl.T(-1377263449)
            val currentImage = image
            if (currentImage != null) {
                // The icon's modifier chains b_2.p with AppDimens.spacingSmall and a
                // VerticalAlignElement, and imageTint is passed as its tint argument.
                MenuIcons.menuIcon(
                    currentImage,
                    androidx.compose.foundation.layout.b_2.p(modifierCompanion, AppDimens.spacingSmall)
                        .j(VerticalAlignElement()),
                    null,
                    imageTint,
                    composer,
                    0,
                    4,
                )
            }
            composerImpl.p(false)
            AppTexts.valueText(description, false, 0L, null, null, composer, 0, 30)
            // This p(true) pairs with the row's X(); the one at the end pairs with the column's.
            composerImpl.p(true)

            // title appears as body text below the row, subtitle becomes the button label, and
            // description is the row's value text.
            AppTexts.bodyText(title, 0, null, 0L, false, null, composer, 0, 62)
            val endAlignment = androidx.compose.ui.d_2.o
            // The button is aligned through HorizontalAlignElement with d_2.o and uses
            // ButtonTypes.SECONDARY. onClick is passed as the card holds it, with no remembered
            // wrapper.
            Buttons.button(
                HorizontalAlignElement(endAlignment),
                ButtonTypes.SECONDARY,
                subtitle,
                false,
                onClick,
                null,
                composer,
                48,
                40,
            )
            composerImpl.p(true)
        }
    }
}
