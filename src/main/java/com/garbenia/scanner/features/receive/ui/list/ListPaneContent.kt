/*
 * Provides composable content lambdas chosen by caseIndex: an app-bar text button, a
 * register-selection app-bar action, or a column body of annotated text followed by a link button.
 * invoke takes a layout scope, the Composer and a changed-bits int. Every branch skips its body
 * when those bits report no change and the composer allows skipping. The enabled flag decides
 * whether case 0 shows its button and which body the column branch builds. Callback is wrapped in
 * a remembered click object, so the same wrapper is reused until the callback instance changes.
 */
package com.garbenia.scanner.features.receive.ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.Q1_2
import androidx.compose.material3.c2_2
import androidx.compose.material3.e2_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.D_2
import buttoncolor.ButtonTone
import buttontype.TextButtonType
import com.garbenia.scanner.R
import com.google.common.util.concurrent.c_2
import com.garbenia.scanner.features.count.ui.finish.ClickAction
import com.garbenia.scanner.features.count.ui.finish.FinishScreens
import com.garbenia.scanner.features.sell.ui.registerSelection.RegisterSelectionScreenKt
import components.AppBarButtons
import components.Buttons
import theme.Spacing
import typography.Labels

/**
 * invoke expects p1 to be a RowScope for cases 0 to 2 or a ColumnScope otherwise, p2 the Composer
 * and p3 the changed bits as a Number.
 */
class ListPaneContent : Function3<Any?, Any?, Any?, Any?> {

    val caseIndex: Int
    /**
     * Cases 0 to 2 cast this to Function0, and the column branch casts it to Function1, so a
     * mismatch throws ClassCastException during composition.
     */
    val callback: Function<*>
    /**
     * In case 0 a false value hides the button. In cases 1 and 2 it is passed through to
     * AppBarAction. In the column branch it picks between the short link-only body and the longer
     * body.
     */
    val enabled: Boolean

    /**
     * Both constructors set the same three fields. This one accepts only a zero-argument callback,
     * while the one below takes any function type, which the column branch needs for its
     * one-argument callback.
     */
    constructor(enabled: Boolean, caseIndex: Int, callback: Function0<*>) {
        this.caseIndex = caseIndex
        this.callback = callback
        this.enabled = enabled
    }

    constructor(enabled: Boolean, callback: Function<*>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.enabled = enabled
        this.callback = callback
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Masking with 0x11 and comparing to 16 means bit 4 is set and bit 0 is clear. So
                // changed = 16 skips when the composer is skipping, while changed = 17 or 0 always
                // runs the body.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (enabled) {
                    val buttonType = TextButtonType
                    val label = c_2.C(composer, 2131952460)
                    val tone = ButtonTone.Default
                    val modifier = b_2.r(Modifier, Spacing.medium, 0.0f, 2)
                    composer.startReplaceGroup(5004770)
                    val onClick = callback as Function0<*>
                    // A new ClickCallback is made only on first composition (remembered is
                    // Composer.Empty) or when the onClick instance changed. Otherwise the stored
                    // wrapper is reused, and the replace group keeps this slot paired with
                    // endReplaceGroup below.
                    val callbackChanged = composer.changed(onClick)
                    var remembered = composer.rememberedValue()
                    if (callbackChanged || remembered === Composer.Empty) {
                        remembered = ClickCallback(onClick, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val function = remembered as Function0<*>
                    composer.endReplaceGroup()
                    AppBarButtons.ActionButton(modifier, buttonType, label, tone, false, function, composer, 0, 48)
                }
                return Unit
            }
            // Cases 1 and 2 share one body, so either index renders the same AppBarAction with
            // callback and enabled.
            1, 2 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    RegisterSelectionScreenKt.AppBarAction(0, composer, callback as Function0<*>, enabled)
                }
                return Unit
            }
            else -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = Modifier
                    // Spacing.medium serves as the gap between column children and as an argument
                    // to each modifier built below, so changing it shifts all of them together.
                    val spacing = Spacing.medium
                    val modifier = b_2.p(companion, spacing)
                    // Children are stacked with a gap of spacing and aligned to the start edge.
                    val measurePolicy = q_2.a(Arrangement.spacedBy(spacing), Alignment.Start, composer, 0)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    // Outer column layout node
                    composer.startReusableNode()
                    // Node emission must keep this order: start the node, create it on first
                    // insertion or reuse it otherwise, then set the measure policy, composition
                    // locals, key hash and modifier. The endNode after the if/else closes it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    androidx.compose.runtime.b_2.t(composer, measurePolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    androidx.compose.runtime.b_2.t(composer, localMap, setCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one, which avoids a redundant apply on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        composer.updateRememberedValue(compoundKeyHash)
                        composer.apply(compoundKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    androidx.compose.runtime.b_2.t(composer, materialized, setModifier)
                    composer.startReplaceGroup(1974656469)
                    // Bold heading followed by the plain description
                    val builder = androidx.compose.ui.text.e_2()
                    builder.a(
                        androidx.compose.ui.text.i.a(
                            c_2.C(composer, 2131952315),
                            D_2(
                                0L, 0L, androidx.compose.ui.text.font.FontWeight.h, null, null, null, null, 0L, null,
                                null, null, 0L, null, null, 65531
                            )
                        )
                    )
                    // The leading space keeps the description from running straight into the
                    // heading text.
                    val description = " " + c_2.C(composer, 2131951855)
                    builder.a.append(description)
                    val annotatedText = builder.b()
                    composer.endReplaceGroup()
                    val typography = e2_2.a
                    // Renders the annotated text with a text style consumed from the current
                    // composition.
                    Q1_2.c(
                        annotatedText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        (composer.consume(typography) as c2_2).j, composer, 0, 0, 131070
                    )
                    val empty = Composer.Empty
                    val end = Alignment.End
                    val isEnabled = enabled
                    val onAction = callback as Function1<*, *>
                    // The disabled body shows only a link button under the text, while the enabled
                    // body adds a centered block of rows, an image and a caption first. The two
                    // distinct replace-group keys make a change of enabled swap content instead of
                    // reusing the other branch's slots.
                    if (!isEnabled) {
                        composer.startReplaceGroup(1085184675)
                        val label = c_2.C(composer, 2131952053)
                        val buttonModifier = b_2.t(HorizontalAlignElement(end), 0.0f, spacing, 0.0f, 0.0f, 13)
                        composer.startReplaceGroup(5004770)
                        val actionChanged = composer.changed(onAction)
                        var remembered = composer.rememberedValue()
                        if (actionChanged || remembered === empty) {
                            // Both branches wrap the same onAction in a ClickAction and differ
                            // only in its second argument: 0 here and 1 in the enabled branch.
                            remembered = ClickAction(onAction, 0)
                            composer.updateRememberedValue(remembered)
                        }
                        val function = remembered as Function0<*>
                        composer.endReplaceGroup()
                        Buttons.LinkButton(function, label, buttonModifier, false, false, composer, 0, 56)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1085541268)
                        val fullWidth = o0_2.c(companion, 1.0f)
                        val center = Alignment.CenterHorizontally
                        // The inner column fills the width, centers its children horizontally and
                        // stacks them from the top.
                        val innerPolicy = q_2.a(Arrangement.Top, center, composer, 48)
                        val innerKeyHash = composer.compoundKeyHash
                        val innerLocalMap = composer.currentCompositionLocalMap
                        val innerMaterialized = androidx.compose.ui.a_2.c(composer, fullWidth)
                        // Inner centered column layout node
                        composer.startReusableNode()
                        // Uses the same node sequence as the outer column, reusing the factory and
                        // setters captured above. Its own endNode comes just before this branch's
                        // endReplaceGroup.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        androidx.compose.runtime.b_2.t(composer, innerPolicy, setMeasurePolicy)
                        androidx.compose.runtime.b_2.t(composer, innerLocalMap, setCompositionLocals)
                        if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                            composer.updateRememberedValue(innerKeyHash)
                            composer.apply(innerKeyHash, setCompositeKeyHash)
                        }
                        androidx.compose.runtime.b_2.t(composer, innerMaterialized, setModifier)
                        b_2.e(composer, o0_2.e(companion, spacing))
                        // Three icon-and-text rows follow, the first using the empty-state
                        // drawable and the next two raw drawable ids, each with its own string.
                        FinishScreens.IconTextRow(R.drawable.ic_empty_state, c_2.C(composer, 2131951851), composer, 6)
                        FinishScreens.IconTextRow(2131230921, c_2.C(composer, 2131951852), composer, 6)
                        FinishScreens.IconTextRow(2131230990, c_2.C(composer, 2131951853), composer, 6)
                        androidx.compose.foundation.g_2.c(
                            androidx.datastore.preferences.a_2.B(2131230991, 6, composer), "", null, null, null,
                            0.0f, null, composer, 48, 124
                        )
                        Labels.Caption(c_2.C(composer, 2131951854), 0, null, 0L, false, null, composer, 0, 62)
                        b_2.e(composer, o0_2.e(companion, spacing))
                        val label = c_2.C(composer, 2131951761)
                        val buttonModifier = b_2.t(HorizontalAlignElement(end), 0.0f, spacing, 0.0f, 0.0f, 13)
                        composer.startReplaceGroup(5004770)
                        val actionChanged = composer.changed(onAction)
                        var remembered = composer.rememberedValue()
                        if (actionChanged || remembered === empty) {
                            remembered = ClickAction(onAction, 1)
                            composer.updateRememberedValue(remembered)
                        }
                        val function = remembered as Function0<*>
                        composer.endReplaceGroup()
                        Buttons.LinkButton(function, label, buttonModifier, false, false, composer, 0, 56)
                        // Closes only the inner node. The outer node stays open until after the
                        // if/else, so both bodies end inside the outer column.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    // Closes the outer column node for both the enabled and disabled bodies,
                    // matching the startReusableNode at the top of this branch.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
