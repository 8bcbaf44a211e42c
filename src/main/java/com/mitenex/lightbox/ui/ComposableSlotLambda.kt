/*
 * Bundles twelve composable bodies into one Function3 and picks the body by the variant fixed at
 * construction. Every body passes onClick to a call it makes, either directly or through a wrapper
 * built from it. A caller passes a scope, the Composer and an Int of flag bits as p1, p2 and p3.
 * invoke casts them and tests the flag bits, then either calls N() on the composer or emits the
 * body. Branches 0, 9, 10 and the else branch build their layout inline through X(), the g_2
 * setters and p(true), while the others hand off to one helper composable. Both fields are private
 * vals, so the same instance behaves the same on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.mitenex.lightbox.ui

import actions.OnClickLambda
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.A_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.*
import com.garbenia.scanner.R
import io.ktor.util.pipeline.b
import androidx.compose.ui.o_2
import app.ui3.AppHelpers
import app.ui3.CameraUiHelpers
import app.ui.button.ButtonTypes
import colours.ButtonColours
import com.mitenex.saleshistory.ui.list.ListComposables
import com.garbenia.scanner.features.count.ui.CountClickAction
import com.garbenia.scanner.features.count.ui.create.CreateActionCallback
import com.garbenia.scanner.features.count.ui.finish.FinishComposables
import com.garbenia.scanner.features.count.ui.finish.WrappedAction
import composeutil.NodeUpdates
import app.ui2.DialogComponents
import com.google.common.util.concurrent.ProductDetailsUi
import app.ui.common.ViewDragCallback
import widgets.UiUtils

/**
 * variant is not range-checked: any value outside 0 to 10 reaches the else branch, so 11 and -1
 * both require p1 to be PaddingValues.
 */
class ComposableSlotLambda(
  private val onClick: () -> Unit,
  private val variant: Int,
) : Function3<Any?, Any?, Any?, Unit> {

  companion object {
    /**
     * Built from an untyped click action (the merged list builders pass a Function0<*>, and the compiled-shape
     * ComposeLambda hands its optional callback typed as it holds it); its result is ignored. Every slot wires
     * the click to a button, so a null callback throws NullPointerException here.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(onClick: Function0<*>?, variant: Int) = ComposableSlotLambda(onClick as () -> Unit, variant)
  }

  /**
   * p2 must be a Composer and p3 a Number read as an Int of flag bits. The type of p1 depends on
   * variant: ColumnScope for 0, 9 and 10, lazy c_2 for 2, PaddingValues for the else branch, RowScope for the rest. A
   * wrong type throws ClassCastException, and a null p3 throws NullPointerException.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    // These four values are read on every call, before the when. Variants 1, 2, 7 and 8 use none
    // of them. emptyValue is only compared by identity with what H() returns in the remember
    // blocks.
    val verticalAlignment = androidx.compose.ui.d_2.k
    val horizontalAlignment = androidx.compose.ui.d_2.m
    val emptyValue = androidx.compose.runtime.j.a
    val modifierCompanion = o_2.a
    when (variant) {

      // Builds a padded column holding a row of warning icon and unavailable title, followed by
      // the unavailable message and a retry DialogButton.
      0 -> {
        val _this = p1 as ColumnScope
        val composer = p2 as Composer
        // The mask keeps bits 0x10 and 0x01, so only a value with 0x10 set and 0x01 clear can
        // reach x(). For example, changed = 16 gives 16 and goes on to x(), while 17 gives 17 and
        // 0 gives 0, and both of those emit the body. Every branch except the else uses this same
        // test.
        val changed = (p3 as Number).toInt()
        // Nothing changed and the composer may skip this group
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
          (composer as Composer).N()
        } else {
          // The one standardPadding value feeds both h_2.g for the column arrangement and b_2.p
          // for the column modifier, so both follow that constant.
          val standardPadding = ProductDetailsUi.standardPadding
          val arrangement = androidx.compose.foundation.layout.h_2.g(standardPadding)
          val modifier = androidx.compose.foundation.layout.b_2.p(modifierCompanion, standardPadding)
          // The column policy is computed first. columnHash, columnLocals and columnModifier are
          // then all read before X(), and the g_2 setters below apply them in the order policy,
          // locals, hash, modifier.
          val columnPolicy = q_2.a(arrangement, horizontalAlignment, composer, 0)
          val composerImpl = composer as Composer
          val columnHash = composerImpl.P
          val columnLocals = composerImpl.m()
          val columnModifier = androidx.compose.ui.a_2.c(composer, modifier)
          val constructor = androidx.compose.ui.node.g_2.b
          composerImpl.X()
          // O picks between two paths: when it is true, l runs with the g_2.b constructor;
          // otherwise h0() runs. This same if/else follows every X() in this file.
          if (composerImpl.O) {
            composerImpl.l(constructor)
          } else {
            composerImpl.h0()
          }
          val setPolicy = androidx.compose.ui.node.g_2.f
          androidx.compose.runtime.b_2.t(composer, columnPolicy, setPolicy)
          val setLocals = androidx.compose.ui.node.g_2.e
          androidx.compose.runtime.b_2.t(composer, columnLocals, setLocals)
          val setHash = androidx.compose.ui.node.g_2.g
          // The hash setter runs when O is true, or when H() returns something not equal to the
          // boxed columnHash. Kotlin != uses equals, so an Integer holding the same value counts
          // as equal and the call is skipped.
          if (composerImpl.O || composerImpl.H() != Integer.valueOf(columnHash)) {
            NodeUpdates.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setHash)
          }
          val setModifier = androidx.compose.ui.node.g_2.d
          androidx.compose.runtime.b_2.t(composer, columnModifier, setModifier)
          // The row is set up inside the column with the same steps. It uses h_2.a,
          // verticalAlignment and 48, and its modifier comes from the bare companion with no b_2.p
          // applied.
          val rowPolicy = k0_2.a(androidx.compose.foundation.layout.h_2.a, verticalAlignment, composer, 48)
          val rowHash = composerImpl.P
          val rowLocals = composerImpl.m()
          val rowModifier = androidx.compose.ui.a_2.c(composer, modifierCompanion)
          composerImpl.X()
          if (composerImpl.O) {
            composerImpl.l(constructor)
          } else {
            composerImpl.h0()
          }
          androidx.compose.runtime.b_2.t(composer, rowPolicy, setPolicy)
          androidx.compose.runtime.b_2.t(composer, rowLocals, setLocals)
          if (composerImpl.O || composerImpl.H() != Integer.valueOf(rowHash)) {
            NodeUpdates.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setHash)
          }
          androidx.compose.runtime.b_2.t(composer, rowModifier, setModifier)
          // The icon gets its gap from b_2.p with iconSpacing on its own modifier. Variant 9
          // instead places an o0_2.q element after the icon.
          val iconModifier = androidx.compose.foundation.layout.b_2.p(modifierCompanion, ProductDetailsUi.iconSpacing)
          // Loads the warning drawable with 0 as the second argument; variant 9 loads the same
          // drawable with 6.
          val painter = androidx.datastore.preferences.a_2.B(R.drawable.icon_warning_triangle, 0, composer)
          val colorSchemeLocal = A_2.a
          // The tint is the w field of the y_2 value that k returns for A_2.a. That cast throws
          // ClassCastException if k returns any other type.
          androidx.compose.material3.l0_2.a(
            painter, null, iconModifier, (composerImpl.k(colorSchemeLocal) as y_2).w,
            composer, 48, 0,
          )
          // ValueText comes before the first p(true) and BodyText after it. Together with the
          // p(true) after the button, this makes the p(true) calls in this branch equal in number
          // to its two X() calls.
          ViewDragCallback.ValueText(
            com.google.common.util.concurrent.c_2.C(composer, R.string.lightbox_unavailable_title), false, 0L, null, null,
            composer, 0, 30,
          )
          composerImpl.p(true)
          ViewDragCallback.BodyText(
            com.google.common.util.concurrent.c_2.C(composer, R.string.lightbox_unavailable_message), 0, null, 0L, false, null,
            composer, 0, 62,
          )
          // The retry button's modifier is a HorizontalAlignElement built from d_2.o, not one of
          // the b_2 or o0_2 modifiers used by the other dialog buttons.
          val buttonType = ButtonTypes.Card
          val buttonText = com.google.common.util.concurrent.c_2.C(composer, R.string.fulfillment_connection_retry)
          val centerHorizontally = androidx.compose.ui.d_2.o
          val element = HorizontalAlignElement(centerHorizontally)
          // Remembers the click callback for as long as onClick stays the same
          composerImpl.T(465244285)
          // A new OnClickLambda (second argument 8) is built and passed to e0 only when g(onClick)
          // returns true or H() returns the emptyValue instance itself. Otherwise the object H()
          // returned is used as is.
          val keyChanged = composerImpl.g(onClick)
          var remembered = composerImpl.H()
          if (keyChanged || remembered === emptyValue) {
            remembered = OnClickLambda(onClick, 8)
            composerImpl.e0(remembered)
          }
          @Suppress("UNCHECKED_CAST")
          val callback = remembered as () -> Unit
          // Matches the T(465244285) above. Every T call in this file is followed by exactly one
          // p(false) before the call that uses the remembered value.
          composerImpl.p(false)
          // Receives the remembered callback, not onClick itself, with 0 and 40 as the trailing
          // arguments.
          DialogComponents.DialogButton(element, buttonType, buttonText, false, callback, null, composer, 0, 40)
          // Second p(true) of this branch, placed after the button, so BodyText and the button
          // both fall between the two p(true) calls.
          composerImpl.p(true)
        }
      }

      1 -> {
        val _this = p1 as RowScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
          (composer as Composer).N()
        } else {
          // Variant 1 has no remember step: onClick goes straight to e_2.h, with iconButtonContent
          // as the sixth argument and 196608 and 30 as the trailing ones.
          val content = ListComposables.iconButtonContent
          androidx.compose.material3.e_2.h(onClick, null, false, null, null, content, composer, 196608, 30)
        }
      }

      2 -> {
        // p1 must be a LazyItemScope here, unlike every other branch, or the cast throws
        // ClassCastException.
        val _this = p1 as androidx.compose.foundation.lazy.LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
          (composer as Composer).N()
        } else {
          // Hands onClick to DashedAddButton unchanged, with 0 as the last argument.
          UiUtils.DashedAddButton(onClick, composer, 0)
        }
      }

      3 -> {
        val _this = p1 as RowScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
          (composer as Composer).N()
        } else {
          // Shows the same action_done label as variant 8, but wraps onClick in a remembered
          // OnClickLambda built with 26, while variant 8 passes onClick as is.
          val label = com.google.common.util.concurrent.c_2.C(composer, R.string.action_done)
          val composerImpl = composer as Composer
          composerImpl.T(5004770)
          val keyChanged = composerImpl.g(onClick)
          var remembered = composerImpl.H()
          if (keyChanged || remembered === emptyValue) {
            remembered = OnClickLambda(onClick, 26)
            composerImpl.e0(remembered)
          }
          @Suppress("UNCHECKED_CAST")
          val callback = remembered as () -> Unit
          composerImpl.p(false)
          // composerImpl is the same object as composer. The 0 and 60 trailing arguments and the
          // null modifier match variants 7 and 8.
          CameraUiHelpers.ActionButton(callback, label, null, false, false, composerImpl, 0, 60)
        }
      }

      4 -> {
        val _this = p1 as RowScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
          (composer as Composer).N()
        } else {
          // Variant 4 pairs ButtonTypes.AppBar with ButtonColours.AppBar. Its label comes from a
          // numeric resource id rather than an R field.
          val buttonType = ButtonTypes.AppBar
          val text = com.google.common.util.concurrent.c_2.C(composer, 2131951874)
          val colours = ButtonColours.AppBar
          // b_2.r receives standardPadding, 0.0f and 2. Variant 5 builds its modifier with the
          // identical call.
          val modifier = androidx.compose.foundation.layout.b_2.r(
            modifierCompanion, ProductDetailsUi.standardPadding, 0.0f, 2,
          )
          val composerImpl = composer as Composer
          composerImpl.T(5004770)
          val keyChanged = composerImpl.g(onClick)
          var remembered = composerImpl.H()
          if (keyChanged || remembered === emptyValue) {
            // The wrapper is a CountClickAction built with 0, and it is rebuilt under the same
            // conditions as the OnClickLambda in variant 0.
            remembered = CountClickAction(onClick, 0)
            composerImpl.e0(remembered)
          }
          @Suppress("UNCHECKED_CAST")
          val callback = remembered as () -> Unit
          composerImpl.p(false)
          // ButtonWithType takes the modifier first and the remembered callback sixth, with 0 and
          // 48 after composerImpl.
          AppHelpers.ButtonWithType(modifier, buttonType, text, colours, false, callback, composerImpl, 0, 48)
        }
      }

      5 -> {
        val _this = p1 as RowScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
          (composer as Composer).N()
        } else {
          // Variant 5 labels its button with scan_action_add and passes onClick without a remember
          // step.
          val label = com.google.common.util.concurrent.c_2.C(composer, R.string.scan_action_add)
          val modifier = androidx.compose.foundation.layout.b_2.r(
            modifierCompanion, ProductDetailsUi.standardPadding, 0.0f, 2,
          )
          // This is the only ActionButton call here with a non-null modifier, and its last
          // argument is 56 instead of 60.
          CameraUiHelpers.ActionButton(onClick, label, modifier, false, false, composer, 0, 56)
        }
      }

      6 -> {
        val _this = p1 as RowScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
          (composer as Composer).N()
        } else {
          val composerImpl = composer as Composer
          composerImpl.T(5004770)
          val keyChanged = composerImpl.g(onClick)
          var remembered = composerImpl.H()
          if (keyChanged || remembered === emptyValue) {
            // Variant 6 wraps onClick in a WrappedAction built with 2 and stores it through e0
            // when the same condition holds as in the other remember blocks.
            remembered = WrappedAction(onClick, 2)
            composerImpl.e0(remembered)
          }
          @Suppress("UNCHECKED_CAST")
          val callback = remembered as () -> Unit
          composerImpl.p(false)
          // All optional arguments are null. FinishComposables.emptyStateLambda is the tenth
          // argument, followed by 805306368 and 510.
          androidx.compose.material3.e_2.m(
            callback, null, false, null, null, null, null, null, null,
            FinishComposables.emptyStateLambda, composerImpl, 805306368, 510,
          )
        }
      }

      7 -> {
        val _this = p1 as RowScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
          (composer as Composer).N()
        } else {
          // Variant 7 differs from variant 8 only in the string it looks up; both pass onClick
          // directly to ActionButton.
          val label = com.google.common.util.concurrent.c_2.C(composer, 2131952489)
          CameraUiHelpers.ActionButton(onClick, label, null, false, false, composer, 0, 60)
        }
      }

      8 -> {
        val _this = p1 as RowScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
          (composer as Composer).N()
        } else {
          val label = com.google.common.util.concurrent.c_2.C(composer, R.string.action_done)
          CameraUiHelpers.ActionButton(onClick, label, null, false, false, composer, 0, 60)
        }
      }

      9 -> {
        val _this = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
          (composer as Composer).N()
        } else {
          // Repeats the column and row setup of variant 0 step for step. It differs in a few ways:
          // the icon has an empty string and no modifier, and an o0_2.q element follows the icon.
          // Its button also takes onClick directly instead of a remembered wrapper.
          val standardPadding = ProductDetailsUi.standardPadding
          val modifier = androidx.compose.foundation.layout.b_2.p(modifierCompanion, standardPadding)
          val columnPolicy = q_2.a(
            androidx.compose.foundation.layout.h_2.g(standardPadding), horizontalAlignment, composer, 0,
          )
          val composerImpl = composer as Composer
          val columnHash = composerImpl.P
          val columnLocals = composerImpl.m()
          val columnModifier = androidx.compose.ui.a_2.c(composer, modifier)
          val constructor = androidx.compose.ui.node.g_2.b
          composerImpl.X()
          if (composerImpl.O) {
            composerImpl.l(constructor)
          } else {
            composerImpl.h0()
          }
          val setPolicy = androidx.compose.ui.node.g_2.f
          androidx.compose.runtime.b_2.t(composer, columnPolicy, setPolicy)
          val setLocals = androidx.compose.ui.node.g_2.e
          androidx.compose.runtime.b_2.t(composer, columnLocals, setLocals)
          val setHash = androidx.compose.ui.node.g_2.g
          if (composerImpl.O || composerImpl.H() != Integer.valueOf(columnHash)) {
            NodeUpdates.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setHash)
          }
          val setModifier = androidx.compose.ui.node.g_2.d
          androidx.compose.runtime.b_2.t(composer, columnModifier, setModifier)
          val rowPolicy = k0_2.a(androidx.compose.foundation.layout.h_2.a, verticalAlignment, composer, 48)
          val rowHash = composerImpl.P
          val rowLocals = composerImpl.m()
          val rowModifier = androidx.compose.ui.a_2.c(composer, modifierCompanion)
          composerImpl.X()
          if (composerImpl.O) {
            composerImpl.l(constructor)
          } else {
            composerImpl.h0()
          }
          androidx.compose.runtime.b_2.t(composer, rowPolicy, setPolicy)
          androidx.compose.runtime.b_2.t(composer, rowLocals, setLocals)
          if (composerImpl.O || composerImpl.H() != Integer.valueOf(rowHash)) {
            NodeUpdates.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setHash)
          }
          androidx.compose.runtime.b_2.t(composer, rowModifier, setModifier)
          // The 6 here, against 0 in variant 0, is the only difference between the two painter
          // calls.
          val painter = androidx.datastore.preferences.a_2.B(R.drawable.icon_warning_triangle, 6, composer)
          val colorSchemeLocal = A_2.a
          // The icon call ends with 48 and 4, whereas variant 0 passes 48 and 0 because it
          // supplies iconModifier.
          androidx.compose.material3.l0_2.a(
            painter, "", null, (composerImpl.k(colorSchemeLocal) as y_2).w, composer, 48, 4,
          )
          // Spacing between the icon and the title
          androidx.compose.foundation.layout.b_2.e(
            composer,
            androidx.compose.foundation.layout.o0_2.q(modifierCompanion, ProductDetailsUi.iconSpacing),
          )
          ViewDragCallback.ValueText(
            com.google.common.util.concurrent.c_2.C(composer, 2131952649), false, 0L, null, null,
            composer, 0, 30,
          )
          // As in variant 0, the first p(true) separates ValueText from BodyText.
          composerImpl.p(true)
          ViewDragCallback.BodyText(
            com.google.common.util.concurrent.c_2.C(composer, 2131952648), 0, null, 0L, false, null,
            composer, 0, 62,
          )
          val buttonType = ButtonTypes.Card
          val buttonText = com.google.common.util.concurrent.c_2.C(composer, R.string.ok)
          // The button's modifier is o0_2.c(modifierCompanion, 1.0f), and 6 follows composer,
          // where variant 0 passes 0 with its HorizontalAlignElement.
          DialogComponents.DialogButton(
            androidx.compose.foundation.layout.o0_2.c(modifierCompanion, 1.0f), buttonType, buttonText, false,
            onClick, null, composer, 6, 40,
          )
          // Second p(true), matching the second X() call of this branch.
          composerImpl.p(true)
        }
      }

      // Variant 10 builds only the column, with no row, icon or title: just BodyText and an OK
      // button. That is why it calls X() once and p(true) once.
      10 -> {
        val _this = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
          (composer as Composer).N()
        } else {
          val standardPadding = ProductDetailsUi.standardPadding
          val modifier = androidx.compose.foundation.layout.b_2.p(modifierCompanion, standardPadding)
          val columnPolicy = q_2.a(
            androidx.compose.foundation.layout.h_2.g(standardPadding), horizontalAlignment, composer, 0,
          )
          val composerImpl = composer as Composer
          val columnHash = composerImpl.P
          val columnLocals = composerImpl.m()
          val columnModifier = androidx.compose.ui.a_2.c(composer, modifier)
          val constructor = androidx.compose.ui.node.g_2.b
          composerImpl.X()
          if (composerImpl.O) {
            composerImpl.l(constructor)
          } else {
            composerImpl.h0()
          }
          // The setters are passed inline rather than through locals. The order policy, locals,
          // hash, modifier is the same as in variants 0 and 9.
          androidx.compose.runtime.b_2.t(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
          androidx.compose.runtime.b_2.t(composer, columnLocals, androidx.compose.ui.node.g_2.e)
          val setHash = androidx.compose.ui.node.g_2.g
          if (composerImpl.O || composerImpl.H() != Integer.valueOf(columnHash)) {
            NodeUpdates.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setHash)
          }
          androidx.compose.runtime.b_2.t(composer, columnModifier, androidx.compose.ui.node.g_2.d)
          ViewDragCallback.BodyText(
            com.google.common.util.concurrent.c_2.C(composer, 2131952360), 0, null, 0L, false, null,
            composer, 0, 62,
          )
          val buttonType = ButtonTypes.Card
          val buttonText = com.google.common.util.concurrent.c_2.C(composer, R.string.ok)
          // Same button as variant 9, with onClick passed directly and 6 after composer.
          DialogComponents.DialogButton(
            androidx.compose.foundation.layout.o0_2.c(modifierCompanion, 1.0f), buttonType, buttonText, false,
            onClick, null, composer, 6, 40,
          )
          composerImpl.p(true)
        }
      }

      else -> {
        // The else branch is the only one that reads p1 (padding values of type PaddingValues) and folds it
        // into the dirty flags before deciding to skip.
        val _this = p1 as PaddingValues
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Records whether the padding values changed since the last composition
        val dirty = if ((changed and 6) == 0) {
          // When neither bit 2 nor bit 4 is set in changed, the result of g(_this) decides which
          // one is added. For example, changed = 16 becomes 20 when g returns true and 18 when it
          // returns false. A changed value with either bit already set is kept unchanged.
          changed or (if ((composer as Composer).g(_this)) 4 else 2)
        } else {
          changed
        }
        // With mask 0x13, only 18 reaches x(). dirty = 18 qualifies, while 20 masks to 16 and 19
        // stays 19, and both emit the body. So whenever g(_this) returns true, the body is
        // emitted.
        if ((dirty and 0x13) == 18 && (composer as Composer).x()) {
          (composer as Composer).N()
        } else {
          // b_2.o takes the PaddingValues from p1 and is the only place any branch uses p1. The
          // box policy comes from k_2.d with d_2.a and false.
          val modifier = androidx.compose.foundation.layout.b_2.o(modifierCompanion, _this)
          val boxPolicy = androidx.compose.foundation.layout.k_2.d(androidx.compose.ui.d_2.a, false)
          val composerImpl = composer as Composer
          val boxHash = composerImpl.P
          val boxLocals = composerImpl.m()
          val boxModifier = androidx.compose.ui.a_2.c(composer, modifier)
          val constructor = androidx.compose.ui.node.g_2.b
          composerImpl.X()
          if (composerImpl.O) {
            composerImpl.l(constructor)
          } else {
            composerImpl.h0()
          }
          androidx.compose.runtime.b_2.t(composer, boxPolicy, androidx.compose.ui.node.g_2.f)
          androidx.compose.runtime.b_2.t(composer, boxLocals, androidx.compose.ui.node.g_2.e)
          val setHash = androidx.compose.ui.node.g_2.g
          if (composerImpl.O || composerImpl.H() != Integer.valueOf(boxHash)) {
            NodeUpdates.updateCompositeKeyHash(boxHash, composerImpl, boxHash, setHash)
          }
          androidx.compose.runtime.b_2.t(composer, boxModifier, androidx.compose.ui.node.g_2.d)
          // Title, message, image and retry text are all resolved before the remember block. They
          // are then passed, together with the remembered callback, to h_2.b in a single call.
          val title = com.google.common.util.concurrent.c_2.C(composer, 2131952126)
          val message = com.google.common.util.concurrent.c_2.C(composer, 2131952124)
          val image = androidx.datastore.preferences.a_2.B(2131230974, 6, composer)
          val buttonText = com.google.common.util.concurrent.c_2.C(composer, R.string.retry)
          composerImpl.T(5004770)
          val keyChanged = composerImpl.g(onClick)
          var remembered = composerImpl.H()
          if (keyChanged || remembered === emptyValue) {
            // The wrapper here is a CreateActionCallback built with 15, stored through e0 under
            // the same condition as the other remember blocks.
            remembered = CreateActionCallback(onClick, 15)
            composerImpl.e0(remembered)
          }
          @Suppress("UNCHECKED_CAST")
          val buttonClick = remembered as () -> Unit
          composerImpl.p(false)
          io.ktor.util.pipeline.h_2.b(title, message, image, buttonText, buttonClick, composer, 0)
          // The only p(true) in this branch, matching its single X(). The p(false) of the remember
          // block comes before it.
          composerImpl.p(true)
        }
      }
    }
  }
}
