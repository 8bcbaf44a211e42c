/*
 * Renders one of six composable bodies chosen by kind, all driven through invoke(p1, p2). In every
 * branch, p1 is the Composer and p2 is an Int whose low two bits gate the work. Kinds 0 and 1
 * forward to ExpandedContentKt.TabContent. Kind 2 emits a node that can hold a SearchBar, kind 3 a
 * TextActionButton, kind 4 a mismatch warning above primary and secondary ActionButtons, and every
 * other kind an optional clickable icon. The fields data, param and callback have no fixed type:
 * each branch casts them, so the kind must match the values passed with it. Click lambdas are
 * built only when H() returns the shared empty sentinel or a change check fires, and are then
 * handed to e0.
 */
package com.mitenex.lightbox.ui.standard.expanded

import android.content.Context
import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.o0_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.o_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import buttons.ActionButtons
import buttonstyle.ButtonVariant
import com.garbenia.scanner.R
import com.garbenia.scanner.features.count.ui.create.CreateCountLambda
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentListLambda
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentListViewModel
import com.garbenia.scanner.features.products.ui.ProductsActionLambda
import com.garbenia.scanner.features.receive.ui.ReceivingState
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import com.garbenia.scanner.features.receive.ui.info.ReceivingInfoLambda
import com.garbenia.scanner.features.receive.ui.list.ReceiveListLambda
import controls.TextButtons
import details.DetailsSection
import dimens.Dimens
import inventory.report.DetailsInfo
import model.VariantOptions
import inventory.report.VariantProduct
import outline.ComposeOutlines
import search.SearchBars
import typography.AppTexts

// Composable lambda bodies sharing one class; [kind] selects which one runs.
class ReceivingContentLambda(
    val kind: Int,
    val data: Any?,
    val param: Any?,
    val callback: Any?,
    val enabled: Boolean,
) : Function2<Any?, Any?, Unit> {

    /**
     * Accepts any Function as callback and widens it to Any?, so callers holding a typed lambda
     * reach the primary constructor. kind is still whatever the caller passes.
     */
    constructor(kind: Int, data: Any?, param: Any?, callback: Function<*>?, enabled: Boolean) :
        this(kind, data, param, callback as Any?, enabled)

    /**
     * Fixes kind to 5, which no numbered branch handles, so instances made here run the else
     * branch. The argument order differs from the primary constructor, with enabled first and
     * param last. data, callback and param line up with the casts that branch makes: Function0,
     * Function1 and a nullable Function0.
     */
    constructor(enabled: Boolean, data: Function0<*>?, callback: Function1<*, *>?, param: Function0<*>?) :
        this(5, data, param, callback, enabled)

    @Suppress("UNUSED_VARIABLE")
    override fun invoke(p1: Any?, p2: Any?) {
        // Fields are copied into locals once per call. start and emptyModifier are shared by
        // several branches: start as an argument to q_2.a, and emptyModifier as the base every
        // modifier is built from.
        val start = androidx.compose.ui.d_2.m
        val emptyModifier = o_2.a
        val e = enabled
        // Sentinel compared by identity (===) with each H() result in every branch. A match,
        // alongside the change checks, is what triggers building a fresh value and passing it to
        // e0.
        val empty: Any = androidx.compose.runtime.j.a
        val param = this.param
        val callback = this.callback
        val data = this.data
        // Kinds 0 through 4 have their own branch. Any other value, including 5 from the secondary
        // constructor or a negative number, falls to else.
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // The low two bits of p2 decide whether N() replaces the body. For p2 = 6, 6 and 3
                // = 2, so x() is consulted. For p2 = 7 the result is 3, and the body runs without
                // asking x(). The same test opens every branch.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // data must be a VariantProduct and param a VariantOptions, or the casts throw
                    // ClassCastException. The DetailsSection slot is passed as null, the mirror
                    // image of kind 1.
                    val variant = data as VariantProduct
                    ExpandedContentKt.TabContent(
                        variant.productInfo, variant.title, variant.subtitle, variant.attributes,
                        param as VariantOptions, false, null, e, callback as Function1<*, *>, composer, 1769472, 0
                    )
                }
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // Here data is a DetailsInfo and param a DetailsSection. The attributes and
                    // VariantOptions slots are null, while e and callback are forwarded as in kind
                    // 0.
                    val details = data as DetailsInfo
                    ExpandedContentKt.TabContent(
                        details.productInfo, details.title, details.subtitle, null, null, false,
                        param as DetailsSection, e, callback as Function1<*, *>, composer, 221184, 8
                    )
                }
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // The modifier comes from g_2.e applied to emptyModifier, with field p of the
                    // y_2 value read through the A_2.a composition local and x_2.a.
                    val colorSchemeLocal: ProvidableCompositionLocal = androidx.compose.material3.A_2.a
                    val composerImpl = composer as Composer
                    val modifier = androidx.compose.foundation.g_2.e(
                        emptyModifier, (composerImpl.k(colorSchemeLocal) as y_2).p, x_2.a
                    )
                    val columnPolicy: r_2 = q_2.a(androidx.compose.foundation.layout.h_2.c, start, composer, 0)
                    val keyHash = composerImpl.P
                    val locals: o0_2 = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    // X() opens the node. O selects between l(nodeConstructor) and h0(), then the
                    // three b_2.t calls apply the policy, the locals from m() and the materialized
                    // modifier. This X() is paired with the p(true) that ends the branch.
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.t(composer, locals, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    // The key hash is written when O is set, or when H() differs from the P value
                    // captured before X(). Otherwise the setter is skipped.
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        ComposeOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, materialized, androidx.compose.ui.node.g_2.d)
                    // T(301580555) pairs with the p(false) after the if (e) block, so the calls
                    // stay balanced whether or not e holds. With e false, this node gets no
                    // children.
                    composerImpl.T(301580555)
                    if (e) {
                        composerImpl.T(1849434622)
                        // The query state is created from b_2.l only when H() yields the sentinel,
                        // and is then handed to e0. Whatever H() returns is cast to MutableState,
                        // so a value of another type there throws.
                        var queryValue = composerImpl.H()
                        if (queryValue === empty) {
                            queryValue = androidx.compose.runtime.b_2.l("")
                            composerImpl.e0(queryValue)
                        }
                        val searchQuery: State<Any?> = queryValue as MutableState
                        composerImpl.p(false)
                        // SearchBar appears only when e is true and data's c().c is non-empty.
                        // data must be LazyPagingItems in this kind.
                        if (!(data as androidx.paging.compose.LazyPagingItems).c().c.isEmpty()) {
                            composerImpl.T(-1633490746)
                            val viewModel = param as FulfillmentListViewModel
                            // When i(viewModel) returns true or H() yields the sentinel, a new
                            // FulfillmentListLambda (kind 0) is built over viewModel and
                            // searchQuery. Otherwise the H() result is used unchanged.
                            val viewModelChanged = composerImpl.i(viewModel)
                            var queryChange = composerImpl.H()
                            if (viewModelChanged || queryChange === empty) {
                                queryChange = FulfillmentListLambda(0, viewModel, searchQuery)
                                composerImpl.e0(queryChange)
                            }
                            val onQueryChange = queryChange as Function1<*, *>
                            composerImpl.p(false)
                            composerImpl.T(5004770)
                            // The second handler follows the same rule inside its own
                            // T(5004770)/p(false) pair, built by b_2 from viewModel and the number
                            // 15.
                            val viewModelChangedAgain = composerImpl.i(viewModel)
                            var secondAction = composerImpl.H()
                            if (viewModelChangedAgain || secondAction === empty) {
                                secondAction = androidx.room.paging.util.b_2(viewModel, 15)
                                composerImpl.e0(secondAction)
                            }
                            val onSecondAction = secondAction as Function1<*, *>
                            composerImpl.p(false)
                            // callback must be a MutableState holding a Boolean, and searchQuery must hold
                            // a String. Any other value type throws here.
                            SearchBars.SearchBar(
                                onQueryChange, onSecondAction, (callback as MutableState).value as Boolean,
                                searchQuery.value as String,
                                androidx.compose.foundation.layout.b_2.p(emptyModifier, Dimens.spacingSmall),
                                com.google.common.util.concurrent.c_2.C(composer, 2131952502), composer, 0, 0
                            )
                        }
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val title = com.google.common.util.concurrent.c_2.C(composer, 2131952459)
                    val composerImpl = composer as Composer
                    composerImpl.T(-1224400529)
                    // The change check ORs h(e), i(model), g(firstAction) and g(secondAction), so
                    // a change in any one of the four rebuilds the click lambda. data must be a
                    // ReceivingViewModel, and param and callback must both be Function0.
                    val enabledChanged = composerImpl.h(e)
                    val model = data as ReceivingViewModel
                    val modelChanged = enabledChanged or composerImpl.i(model)
                    val firstAction = param as Function0<*>
                    val firstChanged = modelChanged or composerImpl.g(firstAction)
                    val secondAction = callback as Function0<*>
                    val anyChanged = firstChanged or composerImpl.g(secondAction)
                    var click = composerImpl.H()
                    if (anyChanged || click === empty) {
                        // ReceivingInfoLambda gets kind 0 with the model, both Function0 values
                        // and e. The captured e is renewed only when h(e) or another check fires,
                        // or the sentinel is seen.
                        val infoLambda = ReceivingInfoLambda(0, model, firstAction, secondAction, e)
                        composerImpl.e0(infoLambda)
                        click = infoLambda
                    }
                    val onClick = click as Function0<*>
                    composerImpl.p(false)
                    TextButtons.TextActionButton(title, null, onClick, false, null, null, composerImpl, 0, 58)
                }
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // Outer node for kind 4, built with b_2.r and spacingMedium. It holds the
                    // optional warning row and the button node. The two p(true) calls that end the
                    // branch pair with the button node's X() and then this one.
                    val modifier = androidx.compose.foundation.layout.b_2.r(emptyModifier, Dimens.spacingMedium, 0.0f, 2)
                    val columnPolicy: r_2 = q_2.a(androidx.compose.foundation.layout.h_2.c, start, composer, 0)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.P
                    val locals: o0_2 = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.t(composer, locals, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        ComposeOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, materialized, androidx.compose.ui.node.g_2.d)
                    // data must be a ReceivingState. Its putReceivedLineItems and isGiftReceipt
                    // alone decide whether the warning row is drawn.
                    val state = data as ReceivingState
                    // Number of line items flagged with a count mismatch
                    val mismatchCount = state.putReceivedLineItems.count { it.hasCountMismatch }
                    composerImpl.T(-439589207)
                    // Row only for a positive mismatch count on a non-gift receipt. With 5 line
                    // items of which 2 have hasCountMismatch, the count is 2 and the row shows
                    // when isGiftReceipt is false. With isGiftReceipt true, or with 0 flagged
                    // items, only the T(-439589207)/p(false) pair runs.
                    if (mismatchCount > 0 && !state.isGiftReceipt) {
                        val rowModifier = androidx.compose.foundation.layout.b_2.t(
                            emptyModifier, 0.0f, Dimens.spacingMedium, 0.0f, 0.0f, 13
                        )
                        // The row's policy comes from k0_2.a rather than q_2.a, and it gets its
                        // own X()/p(true) pair nested inside the outer node.
                        val rowPolicy: l0_2 = k0_2.a(
                            androidx.compose.foundation.layout.h_2.a, androidx.compose.ui.d_2.j, composer, 0
                        )
                        val rowKeyHash = composerImpl.P
                        val rowLocals: o0_2 = composerImpl.m()
                        val rowMaterialized = androidx.compose.ui.a_2.c(composer, rowModifier)
                        val rowConstructor = androidx.compose.ui.node.g_2.b
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(rowConstructor)
                        } else {
                            composerImpl.h0()
                        }
                        androidx.compose.runtime.b_2.t(composer, rowPolicy, androidx.compose.ui.node.g_2.f)
                        androidx.compose.runtime.b_2.t(composer, rowLocals, androidx.compose.ui.node.g_2.e)
                        val rowSetKeyHash = androidx.compose.ui.node.g_2.g
                        if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                            ComposeOutlines.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash)
                        }
                        androidx.compose.runtime.b_2.t(composer, rowMaterialized, androidx.compose.ui.node.g_2.d)
                        // Icon from R.drawable.icon_warning_triangle, passed field w of the y_2
                        // value read through A_2.a. The same w is passed to AppText below.
                        val icon = androidx.datastore.preferences.a_2.B(R.drawable.icon_warning_triangle, 6, composer)
                        val colorSchemeLocal: ProvidableCompositionLocal = androidx.compose.material3.A_2.a
                        val themedComposer = composer as Composer
                        androidx.compose.material3.l0_2.a(
                            icon, "", null, (themedComposer.k(colorSchemeLocal) as y_2).w, composer, 48, 4
                        )
                        androidx.compose.foundation.layout.b_2.e(
                            composer, androidx.compose.foundation.layout.o0_2.q(emptyModifier, Dimens.spacingSmall)
                        )
                        // mismatchCount is passed twice to getQuantityString: once to pick the
                        // quantity form and once as the format argument. A count of 2 yields the
                        // text for 2 with 2 filled in.
                        val quantityString = (composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context)
                            .resources.getQuantityString(2131820555, mismatchCount, mismatchCount)
                        AppTexts.AppText(
                            quantityString, 0, null, (themedComposer.k(colorSchemeLocal) as y_2).w, false, null,
                            composer, 0, 54
                        )
                        // Pairs with the row's X() only. The outer node stays open so the button
                        // node can follow.
                        composerImpl.p(true)
                    }
                    composerImpl.p(false)
                    val buttonsModifier = androidx.compose.foundation.layout.o0_2.c(
                        androidx.compose.foundation.layout.b_2.r(emptyModifier, 0.0f, Dimens.spacingMedium, 1), 1.0f
                    )
                    val defaultArrangement: w0_2 = androidx.compose.foundation.layout.h_2.a
                    // Button node uses h_2.g(spacingSmall) in its policy instead of h_2.c, with
                    // the same start argument as the outer node.
                    val buttonsPolicy: r_2 = q_2.a(
                        androidx.compose.foundation.layout.h_2.g(Dimens.spacingSmall), start, composer, 0
                    )
                    val buttonsKeyHash = composerImpl.P
                    val buttonsLocals: o0_2 = composerImpl.m()
                    val buttonsMaterialized = androidx.compose.ui.a_2.c(composer, buttonsModifier)
                    val buttonsConstructor = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(buttonsConstructor)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, buttonsPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.t(composer, buttonsLocals, androidx.compose.ui.node.g_2.e)
                    val buttonsSetKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.H() != buttonsKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(buttonsKeyHash, composerImpl, buttonsKeyHash, buttonsSetKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, buttonsMaterialized, androidx.compose.ui.node.g_2.d)
                    val primaryVariant = ButtonVariant.Primary
                    val primaryLabel = com.google.common.util.concurrent.c_2.C(composer, 2131952490)
                    val primaryModifier = androidx.compose.foundation.layout.o0_2.c(emptyModifier, 1.0f)
                    composerImpl.T(5004770)
                    // param must be a Function0 here. It is wrapped in CreateCountLambda with the
                    // number 26 and rewrapped only when g(onPrimaryClick) returns true or H()
                    // yields the sentinel.
                    val onPrimaryClick = param as Function0<*>
                    val primaryChanged = composerImpl.g(onPrimaryClick)
                    var primaryClick = composerImpl.H()
                    if (primaryChanged || primaryClick === empty) {
                        primaryClick = CreateCountLambda(onPrimaryClick, 26)
                        composerImpl.e0(primaryClick)
                    }
                    val primaryAction = primaryClick as Function0<*>
                    composerImpl.p(false)
                    // Only the primary button receives e as its sixth argument. The secondary
                    // button passes null in that position.
                    ActionButtons.ActionButton(
                        primaryModifier, primaryVariant, primaryLabel, false, primaryAction, e, composer, 6, 8
                    )
                    val secondaryVariant = ButtonVariant.Secondary
                    val secondaryLabel = com.google.common.util.concurrent.c_2.C(composer, 2131951809)
                    val secondaryModifier = androidx.compose.foundation.layout.o0_2.c(emptyModifier, 1.0f)
                    composerImpl.T(5004770)
                    // callback must be a Function0 here, wrapped like the primary action but with
                    // the number 27.
                    val onSecondaryClick = callback as Function0<*>
                    val secondaryChanged = composerImpl.g(onSecondaryClick)
                    var secondaryClick = composerImpl.H()
                    if (secondaryChanged || secondaryClick === empty) {
                        secondaryClick = CreateCountLambda(onSecondaryClick, 27)
                        composerImpl.e0(secondaryClick)
                    }
                    val secondaryAction = secondaryClick as Function0<*>
                    composerImpl.p(false)
                    ActionButtons.ActionButton(
                        secondaryModifier, secondaryVariant, secondaryLabel, false, secondaryAction, null, composer, 6, 40
                    )
                    // Two p(true) calls in a row: the first pairs with the button node's X(), the
                    // second with the outer node's X().
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else if (e) {
                    val composerImpl = composer as Composer
                    // T(65623841) pairs with the p(false) that ends this block. The nested
                    // T(-1926561968) pairs with the p(false) right after the painter lookup.
                    composerImpl.T(65623841)
                    composerImpl.T(-1926561968)
                    val painter = androidx.datastore.preferences.a_2.B(2131230919, 0, composerImpl)
                    composerImpl.p(false)
                    val modifier = androidx.compose.foundation.layout.b_2.p(emptyModifier, Dimens.spacingSmall)
                    composerImpl.T(-1633490746)
                    val firstAction = data as Function0<*>
                    val firstChanged = composerImpl.g(firstAction)
                    val resultAction = callback as Function1<*, *>
                    // The lambda is rebuilt when either g check returns true or H() yields the
                    // sentinel. A new data or callback instance therefore replaces the stored
                    // click handler.
                    val anyChanged = firstChanged or composerImpl.g(resultAction)
                    var click = composerImpl.H()
                    if (anyChanged || click === empty) {
                        click = ProductsActionLambda(firstAction, resultAction)
                        composerImpl.e0(click)
                    }
                    val onClick = click as Function0<*>
                    composerImpl.p(false)
                    // The click handler reaches the icon through l_2.c wrapped around the padded
                    // modifier. This icon passes 0L where the e-false icon passes field a of the
                    // y_2 value.
                    androidx.compose.material3.l0_2.a(
                        painter, null, androidx.compose.foundation.l_2.c(modifier, false, null, onClick, 7),
                        0L, composerImpl, 48, 8
                    )
                    composerImpl.p(false)
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.T(66168759)
                    // param is the only nullable cast in the class. A null param emits nothing but
                    // the T(66168759)/p(false) pair, so an instance with e false and no param
                    // draws no icon.
                    val addAction = param as Function0<*>?
                    if (addAction != null) {
                        composerImpl.T(-1926561968)
                        val painter = androidx.datastore.preferences.a_2.B(2131230998, 0, composerImpl)
                        composerImpl.p(false)
                        val modifier = androidx.compose.foundation.layout.b_2.p(emptyModifier, Dimens.spacingSmall)
                        composerImpl.T(5004770)
                        val addChanged = composerImpl.g(addAction)
                        var click = composerImpl.H()
                        if (addChanged || click === empty) {
                            // ReceiveListLambda wraps addAction with the number 20. It is rebuilt
                            // only when g(addAction) returns true or H() yields the sentinel.
                            click = ReceiveListLambda(addAction, 20)
                            composerImpl.e0(click)
                        }
                        val onClick = click as Function0<*>
                        composerImpl.p(false)
                        androidx.compose.material3.l0_2.a(
                            painter, null, androidx.compose.foundation.l_2.c(modifier, false, null, onClick, 7),
                            (composerImpl.k(androidx.compose.material3.A_2.a) as y_2).a, composerImpl, 48, 0
                        )
                    }
                    // Pairs with T(66168759), whether or not addAction was null.
                    composerImpl.p(false)
                }
            }
        }
    }
}
