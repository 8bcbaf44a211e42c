/*
 * Draws a card body as a column of two rows. The header row holds an optional icon followed by
 * caption text in textColor; the footer row's content comes from the footer lambda. All three
 * layout nodes are set up with the same call sequence, reusing createNode and the g_2 setters read
 * once near the top. Only bits 1 and 16 of changed decide whether the body is skipped.
 */
package app.ui.card

import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.n0_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.o_2
import app.helpers.ComposeHelpers
import app.ui.text.AppTexts
import app.ui.theme.AppDimens
import androidx.compose.runtime.*

class CardWithContent(
    val footer: androidx.compose.runtime.internal.ComposableLambda,
    val icon: Function2<Composer, Int, Unit>?,
    val text: String,
    val textColor: Long,
) : Function3<ColumnScope, Composer, Int, Unit> {
    // 0x11 is 17, so the body is skipped only when changed has bit 16 set and bit 1 clear and x()
    // returns true. Changed = 16 or 20 qualifies; 17 never does.
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
            (composer as Composer).N()
        } else {
            val modifierCompanion = o_2.a
            // Outer column holding the header row and the footer row
            val columnPolicy = q_2.a(
                androidx.compose.foundation.layout.h_2.c,
                androidx.compose.ui.d_2.m,
                composer,
                0,
            )
            val composerImpl = composer as Composer
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = androidx.compose.ui.a_2.c(composer, modifierCompanion)
            // createNode here, and the three g_2 setters read below, are reused unchanged by the
            // header and footer rows.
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
            // The key hash goes to ComposeHelpers.setCompositeKeyHash only when O is true or H()
            // returns something other than columnKeyHash. The same check repeats for each row with
            // its own hash.
            if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                ComposeHelpers.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.d
            androidx.compose.runtime.b_2.t(composer, columnModifier, setModifier)

            // Header row: optional icon followed by the caption text
            val rowArrangement = androidx.compose.foundation.layout.h_2.g(AppDimens.spacingSmall)
            val rowModifier = androidx.compose.foundation.layout.o0_2.c(
                androidx.compose.foundation.layout.b_2.p(modifierCompanion, AppDimens.spacingMedium),
                1.0f,
            )
            val rowAlignment = androidx.compose.ui.d_2.j
            // Both rows share rowAlignment. The header policy gets 6 as its last argument and the
            // footer policy gets 0.
            val headerPolicy = k0_2.a(rowArrangement, rowAlignment, composer, 6)
            val headerKeyHash = composerImpl.P
            val headerLocals = composerImpl.m()
            val headerModifier = androidx.compose.ui.a_2.c(composer, rowModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(createNode)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composer, headerPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.t(composer, headerLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != headerKeyHash) {
                ComposeHelpers.setCompositeKeyHash(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.t(composer, headerModifier, setModifier)
            // The icon call sits between T(-1897119576) and p(false), and that pair runs whether
            // or not icon is null. With no icon, only the caption is drawn in the row.
            composerImpl.T(-1897119576)
            val currentIcon = icon
            if (currentIcon != null) {
                currentIcon.invoke(composer, 0)
            }
            composerImpl.p(false)
            // The caption always shows text in textColor, after the icon when there is one.
            AppTexts.captionText(text, 0, null, textColor, 0, false, null, composer, 0, 118)
            // This p(true) pairs with the header row's X(). The two after the footer pair with the
            // footer row's X() and then the outer column's.
            composerImpl.p(true)

            // Footer row
            val footerPolicy = k0_2.a(androidx.compose.foundation.layout.h_2.a, rowAlignment, composer, 0)
            val footerKeyHash = composerImpl.P
            val footerLocals = composerImpl.m()
            val footerModifier = androidx.compose.ui.a_2.c(composer, modifierCompanion)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(createNode)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composer, footerPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.t(composer, footerLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != footerKeyHash) {
                ComposeHelpers.setCompositeKeyHash(footerKeyHash, composerImpl, footerKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.t(composer, footerModifier, setModifier)
            // footer is called with n0_2.a as its scope argument and 6 as its changed flags.
            footer.invoke(n0_2.a, composer, 6)
            composerImpl.p(true)
            composerImpl.p(true)
        }
    }
}
