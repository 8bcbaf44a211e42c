/*
 * Supplies two composable bodies through one Function3, which takes a content argument, a Composer
 * and int flags; kind picks the body. Kind 0 renders DraftForm with the CreateTransferFormState
 * held in secondCapture and four callbacks bound to the DraftDetailsViewModel in firstCapture.
 * Each callback object is created only when i(viewModel) is true or H() yields j.a. Any other kind
 * builds a column with an icon and title row, a message, and two buttons whose actions are
 * firstCapture and secondCapture. Both branches test p2 first and may call N() instead.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import buttons.BadgeList
import com.garbenia.scanner.R
import app.ui.button.ButtonTypes
import app.ui.theme.AppDimens
import icons.Glyph
import app.ui3.AppHelpers
import java.util.Date
import outlined.ComposeOutlines
import texts.BodyText
import texts.ValueText
import transferform.DraftForm

/**
 * Kind 0 needs firstCapture as DraftDetailsViewModel and secondCapture as a MutableState holding a
 * CreateTransferFormState. Any other kind needs both as Function0. A mismatch throws
 * ClassCastException at the casts.
 */
class DraftDetailsContentLambda(
    private val kind: Int,
    private val firstCapture: Any,
    private val secondCapture: Any,
) : kotlin.jvm.functions.Function3<Any, Composer, Int, kotlin.Unit> {
    override fun invoke(p0: Any, p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                // Scaffold content: the draft form, padded by the scaffold's inner padding
                val innerPadding = p0 as PaddingValues
                // Bit 4 or bit 2 is added only when p2 and 6 is zero: p2 = 16 gives dirty 20 when
                // g(innerPadding) is true and 18 when it is false, while p2 = 22 is kept as is.
                val dirty = if ((p2 and 6) == 0) p2 or (if ((p1 as ComposerImpl).g(innerPadding)) 4 else 2) else p2
                // Mask 0x13 leaves 18 only when bits 16 and 2 are set and bit 1 is clear. Dirty 18
                // skips the form if x() is also true, but dirty 20 masks to 16, so the form is
                // built.
                if ((dirty and 0x13) == 18 && (p1 as ComposerImpl).x()) {
                    (p1 as ComposerImpl).N()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.o(Modifier, innerPadding)
                    val composer = p1 as ComposerImpl
                    // All four callbacks go through the same steps in a fixed order: T(5004770),
                    // i(viewModel), H(), e0 when needed, then p(false).
                    composer.T(5004770)
                    val viewModel = firstCapture as DraftDetailsViewModel
                    val sourceChanged = composer.i(viewModel)
                    var onSourceOutletSelected = composer.H()
                    val empty = androidx.compose.runtime.j.a
                    // A fresh UpdateSourceOutletReference goes to e0 only when i(viewModel) is
                    // true or H() returned j.a; otherwise the object from H() reaches DraftForm
                    // unchanged.
                    if (sourceChanged || onSourceOutletSelected === empty) {
                        onSourceOutletSelected = UpdateSourceOutletReference(viewModel)
                        composer.e0(onSourceOutletSelected)
                    }
                    composer.p(false)
                    composer.T(5004770)
                    val destinationChanged = composer.i(viewModel)
                    var onDestinationOutletSelected = composer.H()
                    if (destinationChanged || onDestinationOutletSelected === empty) {
                        onDestinationOutletSelected = UpdateDestinationOutletReference(viewModel)
                        composer.e0(onDestinationOutletSelected)
                    }
                    composer.p(false)
                    composer.T(5004770)
                    val dateChanged = composer.i(viewModel)
                    var onDateSelected = composer.H()
                    if (dateChanged || onDateSelected === empty) {
                        onDateSelected = UpdateDateReference(viewModel)
                        composer.e0(onDateSelected)
                    }
                    composer.p(false)
                    composer.T(5004770)
                    val referenceChanged = composer.i(viewModel)
                    var onReferenceChanged = composer.H()
                    if (referenceChanged || onReferenceChanged === empty) {
                        onReferenceChanged = UpdateReferenceReference(viewModel)
                        composer.e0(onReferenceChanged)
                    }
                    composer.p(false)
                    // The objects from H() or e0 are cast to function types here. Each reference
                    // class implements Function1 with a String or Date parameter, matching the
                    // slot it fills. secondCapture's value is read on every call.
                    DraftForm(
                        modifier,
                        (secondCapture as androidx.compose.runtime.MutableState).value as CreateTransferFormState,
                        onSourceOutletSelected as (String) -> Unit,
                        onDestinationOutletSelected as (String) -> Unit,
                        onDateSelected as (Date) -> Unit,
                        onReferenceChanged as (String) -> Unit,
                        composer,
                        0,
                    )
                }
            }
            else -> {
                // Card content: a header row with icon and title, a message and two buttons
                if ((p2 and 0x11) == 16 && (p1 as ComposerImpl).x()) {
                    (p1 as ComposerImpl).N()
                } else {
                    // Reached when p2 and 0x11 is not 16, or when x() is false. For example, p2 =
                    // 17 masks to 17 and always gets here, while p2 = 16 gets here only if x() is
                    // false.
                    val modifierCompanion = Modifier
                    val spacing = AppDimens.CardSpacing
                    // AppDimens.CardSpacing feeds both the column modifier and h_2.g, so one value
                    // sets both.
                    val columnModifier = androidx.compose.foundation.layout.b_2.p(modifierCompanion, spacing)
                    val columnPolicy = androidx.compose.foundation.layout.q_2.a(
                        androidx.compose.foundation.layout.h_2.g(spacing), androidx.compose.ui.d_2.m, p1, 0,
                    )
                    val composer = p1 as ComposerImpl
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = androidx.compose.ui.a_2.c(p1, columnModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    // The column node is set up by X(), then l(nodeFactory) when O is true or h0()
                    // otherwise. Then b_2.t receives the policy, locals and modifier with their
                    // g_2 setters. The row below repeats the same sequence.
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.b_2.t(p1, columnPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.b_2.t(p1, columnLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    // applyCompositeKeyHash runs only when O is true or H() differs from
                    // columnHash.
                    if (composer.O || composer.H() != columnHash) {
                        ComposeOutlines.applyCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.b_2.t(p1, columnMaterialized, setModifier)
                    val verticalAlignment = androidx.compose.ui.d_2.k
                    // The row uses the plain Modifier rather than columnModifier, and takes h_2.a
                    // with d_2.k where the column took h_2.g with d_2.m.
                    val rowPolicy = androidx.compose.foundation.layout.k0_2.a(
                        androidx.compose.foundation.layout.h_2.a, verticalAlignment, p1, 48,
                    )
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = androidx.compose.ui.a_2.c(p1, modifierCompanion)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.b_2.t(p1, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.t(p1, rowLocals, setLocals)
                    if (composer.O || composer.H() != rowHash) {
                        ComposeOutlines.applyCompositeKeyHash(rowHash, composer, rowHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(p1, rowMaterialized, setModifier)
                    val glyph = Glyph.Header
                    val localColorScheme = androidx.compose.material3.A_2.a
                    val tint = ((p1 as ComposerImpl).k(localColorScheme) as androidx.compose.material3.y_2).w
                    AppHelpers.Icon(
                        glyph,
                        androidx.compose.foundation.layout.b_2.p(modifierCompanion, AppDimens.IconDimension)
                            .then(VerticalAlignElement()),
                        null,
                        tint,
                        p1,
                        0,
                        4,
                    )
                    ValueText(
                        com.google.common.util.concurrent.c_2.C(p1, R.string.list_discard_changes_dialogue),
                        false, 0L, null, null, p1, 0, 30,
                    )
                    // There is one p(true) after the title and one after the buttons, one for each
                    // of the two X() calls above.
                    composer.p(true)
                    BodyText(
                        com.google.common.util.concurrent.c_2.C(p1, R.string.transfer_draft_discard_message),
                        0, null, 0L, false, null, p1, 0, 62,
                    )
                    // The Secondary button, labelled draft_previous_cta, receives firstCapture as
                    // its action; the Primary one below receives secondCapture.
                    BadgeList.button(
                        null, ButtonTypes.Secondary,
                        com.google.common.util.concurrent.c_2.C(p1, R.string.draft_previous_cta), false,
                        firstCapture as Function0<*>, p1, 0,
                    )
                    BadgeList.button(
                        null, ButtonTypes.Primary,
                        com.google.common.util.concurrent.c_2.C(p1, R.string.save_and_continue_cta), false,
                        secondCapture as Function0<*>, p1, 0,
                    )
                    composer.p(true)
                }
            }
        }
    }
}
