/*
 * Renders one of two Compose layouts through a single Function3, chosen by lambdaId, which is set
 * by the constructor used. Layout 0 takes padding values and builds a padded column. It fills that
 * column with the product's inventory section or its items-sold section, depending on the tab
 * type. Layout 1 takes a column scope and builds a padded column holding a title row, a divider
 * and a product-name message. Below these it adds content that receives expandedState.value, then
 * a full-width row whose action button label also follows that state. Both layouts return Unit,
 * and invoke expects the scope, the composer and a Number holding the changed bits, in that order.
 */
package com.garbenia.scanner.features.lists.ui.addproduct

import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.o_2
import app.ui3.CameraUiHelpers
import com.google.common.util.concurrent.c_2
import com.garbenia.scanner.features.receive.ui.info.ReceivingInfoSlots
import com.garbenia.scanner.features.receive.ui.info.ToggleAction
import app.ui.common.ViewDragCallback
import app.helpers.ValueHelpers
import app.input.SharedUiUtils
import inventory.report.InventoryTab
import inventory.report.ItemsSoldTab
import inventory.report.TabType
import app.ui.theme.AppDimens
import app.ui.util.UiHelpers

// Composable content shared by two call sites; lambdaId selects which one runs.
internal class ProductContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set to 0 by the tab/product constructor and 1 by the name/state constructor; invoke treats
     * any value other than 0 as layout 1.
     */
    @JvmField val lambdaId: Int
    /**
     * Holds a TabType in layout 0 and the product name String in layout 1. invoke casts it by
     * lambdaId, so a value of the other type throws ClassCastException.
     */
    @JvmField val receiver: Any?
    @JvmField val flag: Boolean
    /**
     * Holds a LightBoxProductWithQuantity in layout 0 and a MutableState<Boolean> in layout 1, and
     * is cast the same way as receiver.
     */
    @JvmField val holder: Any?

    constructor(tabType: TabType, flag: Boolean, product: LightBoxProductWithQuantity) {
        lambdaId = 0
        receiver = tabType
        this.flag = flag
        holder = product
    }

    /**
     * invoke only reads expandedState.value. It passes the state itself to the click handler, and
     * its value picks both the animated content's visibility argument and the button label.
     */
    constructor(flag: Boolean, productName: String, expandedState: androidx.compose.runtime.MutableState<Boolean>) {
        lambdaId = 1
        this.flag = flag
        receiver = productName
        holder = expandedState
    }

    /**
     * Needed for the unchecked casts of holder to MutableState<Boolean> and of the stored toggle
     * to Function0<Unit>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (lambdaId) {
            0 -> {
                // scopeArg must be PaddingValues, composerArg a Composer and changedArg a Number,
                // or these casts throw.
                val paddingValues = scopeArg as androidx.compose.foundation.layout.PaddingValues
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // When bits 2 and 4 of changed are both clear, one of them is set from
                // g(paddingValues): 4 if it returns true, else 2. For example, changed 16 becomes
                // 18 or 20.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as ComposerImpl).g(paddingValues)) 4 else 2)
                } else {
                    changed
                }
                // The body is skipped only when dirty has bits 16 and 2 set, bit 1 clear, and x()
                // returns true. Dirty 18 gives 18 and 19 = 18, so x() decides; dirty 20 gives 16,
                // so the body always composes.
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).x()) {
                    composer.N()
                } else {
                    // Column padded by the given insets
                    val modifier = androidx.compose.foundation.layout.b_2.o(o_2.a, paddingValues)
                    val measurePolicy = q_2.a(androidx.compose.foundation.layout.h_2.c, androidx.compose.ui.d_2.m, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    // O selects l(nodeFactory) or h0(). The same two-way step repeats before each
                    // column and row in layout 1.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.t(composer, locals, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    // applyCompositeKeyHash runs when O is true or when H() differs from the P
                    // value read before X().
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        ValueHelpers.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, materialized, androidx.compose.ui.node.g_2.d)
                    val tabType = receiver as TabType
                    val product = holder as LightBoxProductWithQuantity
                    // InventoryTab shows the footer with inventory, and ItemsSoldTab shows the
                    // footer with itemsSold. Any other TabType leaves the column empty. Each
                    // branch brackets its work between T with its own number and p(false).
                    if (tabType is InventoryTab) {
                        composerImpl.T(-2097995764)
                        SharedUiUtils.ProductInfoSection(flag, product.productState.footer, product.productState.inventory, true, composer, 3648)
                        composerImpl.p(false)
                    } else if (tabType is ItemsSoldTab) {
                        composerImpl.T(-2097637776)
                        ViewDragCallback.ProductSalesSection(flag, product.productState.footer, product.productState.itemsSold, true, composer, 3648)
                        composerImpl.p(false)
                    } else {
                        composerImpl.T(-2097310199)
                        composerImpl.p(false)
                    }
                    // Matches the single X() call made for this column; layout 0 has exactly one
                    // X() and one p(true).
                    composerImpl.p(true)
                }
                return Unit
            }
            else -> {
                // scopeArg must be a ColumnScope, though the animated content below is given t_2.a
                // as its scope instead.
                val columnScope = scopeArg as ColumnScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Only bits 1 and 16 of changed matter here. A value of 16 lets x() decide whether
                // to skip, while 17 or 0 always composes.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).x()) {
                    composer.N()
                } else {
                    val modifierCompanion = o_2.a
                    // The same AppDimens.contentPadding serves as the outer padding and as the
                    // spacing passed to h_2.g for the column's arrangement.
                    val padding = AppDimens.contentPadding
                    val modifier = androidx.compose.foundation.layout.b_2.p(modifierCompanion, padding)
                    val columnPolicy = q_2.a(androidx.compose.foundation.layout.h_2.g(padding), androidx.compose.ui.d_2.m, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.b_2.t(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.b_2.t(composer, columnLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                        ValueHelpers.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.b_2.t(composer, columnModifier, setModifier)
                    val innerColumnScope = t_2.a
                    val titleArrangement = androidx.compose.foundation.layout.h_2.a
                    val verticalAlignment = androidx.compose.ui.d_2.j
                    // Title row
                    val rowPolicy = k0_2.a(titleArrangement, verticalAlignment, composer, 0)
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowModifier = androidx.compose.ui.a_2.c(composer, modifierCompanion)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.t(composer, rowLocals, setLocals)
                    if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                        ValueHelpers.applyCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, rowModifier, setModifier)
                    // The caption and body texts come from string resources read through c_2.C,
                    // and the caption has a single space appended.
                    ViewDragCallback.CaptionText(ValueHelpers.concatTwo(c_2.C(composer, 2131952315), " "), 0, null, 0L, 0, false, null, composer, 0, 126)
                    ViewDragCallback.BodyText(c_2.C(composer, 2131952005), 0, null, 0L, false, null, composer, 0, 62)
                    // Matches the title row's X(). The divider and everything after it go back
                    // into the outer column.
                    composerImpl.p(true)
                    UiHelpers.FullWidthDivider(null, composer, 0, 1)
                    val productName = receiver as String
                    // flag picks which of two formatted string resources receives productName as
                    // its only argument.
                    if (flag) {
                        composerImpl.T(995233914)
                        ViewDragCallback.BodyText(c_2.B(2131952006, arrayOf<Any?>(productName), composer), 0, null, 0L, false, null, composer, 0, 62)
                        composerImpl.p(false)
                    } else {
                        composerImpl.T(995522865)
                        ViewDragCallback.BodyText(c_2.B(2131952007, arrayOf<Any?>(productName), composer), 0, null, 0L, false, null, composer, 0, 62)
                        composerImpl.p(false)
                    }
                    val expandedState = holder as androidx.compose.runtime.MutableState<Boolean>
                    // expandedState.value is read during composition and passed along with
                    // ReceivingInfoSlots content built from the same flag.
                    androidx.compose.animation.n_2.b(innerColumnScope, expandedState.value, null, null, null, null, androidx.compose.runtime.internal.b_2.e(-41830333, ReceivingInfoSlots(flag, 1), composer), composer, 1572870, 30)
                    // Full-width row holding the toggle button
                    val buttonRowModifier = androidx.compose.foundation.layout.o0_2.c(modifierCompanion, 1.0f)
                    val buttonRowPolicy = k0_2.a(androidx.compose.foundation.layout.h_2.b, verticalAlignment, composer, 6)
                    val buttonRowKeyHash = composerImpl.P
                    val buttonRowLocals = composerImpl.m()
                    val buttonRowMaterialized = androidx.compose.ui.a_2.c(composer, buttonRowModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, buttonRowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.t(composer, buttonRowLocals, setLocals)
                    if (composerImpl.O || composerImpl.H() != buttonRowKeyHash) {
                        ValueHelpers.applyCompositeKeyHash(buttonRowKeyHash, composerImpl, buttonRowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, buttonRowMaterialized, setModifier)
                    // H() is compared with the j.a sentinel. Only on a match is a new ToggleAction
                    // built for expandedState and handed to e0; otherwise the value H() returned
                    // becomes the click handler.
                    composerImpl.T(5004770)
                    var toggle = composerImpl.H()
                    if (toggle === androidx.compose.runtime.j.a) {
                        toggle = ToggleAction(expandedState, 6)
                        composerImpl.e0(toggle)
                    }
                    val actionButtonOnClick = toggle as Function0<Unit>
                    composerImpl.p(false)
                    val actionButtonLabel: String
                    // The label follows the same expandedState.value that feeds the animated
                    // content above, so the two change together.
                    if (expandedState.value) {
                        composerImpl.T(1277536534)
                        actionButtonLabel = c_2.C(composer, 2131951761)
                        composerImpl.p(false)
                    } else {
                        composerImpl.T(1277643515)
                        actionButtonLabel = c_2.C(composer, 2131952053)
                        composerImpl.p(false)
                    }
                    CameraUiHelpers.ActionButton(actionButtonOnClick, actionButtonLabel, null, false, false, composer, 6, 60)
                    // These two p(true) calls match the X() calls of the button row and of the
                    // outer column. Layout 1 then has three X() calls and three p(true) calls.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
