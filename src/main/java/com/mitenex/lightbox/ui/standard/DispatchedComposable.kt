/*
 * Renders one of sixteen numbered Compose fragments, or a fallback, from a single Function2
 * object. The integer caseId picks the branch, and three untyped fields carry that branch's
 * inputs. A caller builds the object with the fields its branch expects and then invokes it with a
 * Composer as p1 and a Number as p2. Each branch casts the fields to its own types, so a mismatch
 * surfaces as a ClassCastException during invoke rather than at construction. Every branch runs
 * its body only after the same check on p2 and composer.x(), and calls composer.N() otherwise.
 * Callbacks are passed to composer.e0 and read back with composer.H, and are rebuilt only when a
 * change check reports true or H returns the empty marker.
 */
package com.mitenex.lightbox.ui.standard

import app.ui.callbacks.ClickAction
import actions.ConfirmAction
import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.H1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.button.ButtonTypes
import app.data.generated.LambdaDispatcher
import com.garbenia.scanner.R
import skucode.SkuCode
import com.mitenex.lightbox.ui.standard.expanded.ExpandedComposables
import com.mitenex.saleshistory.ui.details.ComposeContentLambda
import com.garbenia.scanner.core.shared.util.UiText
import com.garbenia.scanner.features.jalderel.importvariant.JaldeRelImportVariantViewModel
import com.garbenia.scanner.features.jalderel.importvariant.B2bVariant
import com.garbenia.scanner.features.consignments.base.ui.items.ItemsCallback
import com.garbenia.scanner.features.count.ui.create.CreateActionCallback
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingCallback
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingUiState
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferPackInfoUiState
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.CreateTransferFormState
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.DialogToggle
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.DraftDetailsAction
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.DraftDetailsViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.EditTransferCallback
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.EditTransferUiState
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.NewTransferViewModel
import com.garbenia.scanner.features.lists.ui.addproduct.AddProductViewModel
import com.garbenia.scanner.features.lists.ui.edit.EditListCallback
import com.garbenia.scanner.features.lists.ui.edit.EditListTextCallback
import com.garbenia.scanner.features.lists.ui.edit.EditListViewModel
import com.garbenia.scanner.features.purchaseorder.select.SelectPurchaseOrderViewModel
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import com.garbenia.scanner.features.receive.ui.create.CreateScreenContent
import com.garbenia.scanner.features.receive.ui.create.FormState
import com.garbenia.scanner.features.receive.ui.list.ReceiveListCallback
import components.ActionButton
import app.ui.screens.ScreenContent
import designsystem.AppDialog
import app.layout.util.ReceiveUtilsKt
import dialogs.ButtonComposables
import fields.ProductNameField
import app.helpers.ValueHelpers
import icons.AppIcons
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Intrinsics
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import inventory.report.DetailsInfo
import inventory.report.ItemsSoldInfo
import lightboxmodel.SelectedEntry
import jalderel.form.PricingInfo
import sales.SaleSummary
import text.TextWithStyle
import app.ui.theme.AppDimens
import app.ui.theme.ExtendedColorsKt
import app.ui3.AppHelpers

/**
 * Composable content lambda shared by several screens; [caseId] selects which content is emitted.
 */
class DispatchedComposable : Function2<Any?, Any?, Any?> {
    /**
     * Branch selector read once per invoke. The values 0 through 15 pick a numbered case, and any
     * other value, such as 16 or -1, falls through to the final branch. That branch expects a
     * String in primary, a Function1 in secondary and a Function0 in tertiary.
     */
    @JvmField
    val caseId: Int
    /**
     * Third input, whose expected type depends on caseId. It is a CoroutineScope for case 0 and a
     * SelectedEntry for case 1. It is a MutableState for cases 2, 3, 4, 6, 7, 8, 9, 11 and 12, a
     * Function0 for cases 5 and 10 and the fallback, a FormState for case 13, and a String for
     * cases 14 and 15.
     */
    @JvmField
    val tertiary: Any?
    @JvmField
    val primary: Any?
    @JvmField
    val secondary: Any?

    constructor(primary: Any?, caseId: Int, secondary: Any?, tertiary: Any?) {
        // The general constructor stores its four arguments as given. Nothing here checks that
        // they fit the branch that caseId selects, so a wrong combination only fails when invoke
        // casts the fields.
        this.caseId = caseId
        // primary is the main dependency of most branches. It is an ArrayList in cases 0 and 1, a
        // ViewModel in cases 3, 4, 6, 7, 8, 9 and 11, a Function0 in cases 5, 10, 12, 13 and 14, a
        // ComposableLambda in case 15 and a String in the fallback. In case 2 it is a nullable
        // ItemsSoldInfo.
        this.primary = primary
        // secondary varies widely by caseId. It is a PagerState in case 0 and a Function0 in cases
        // 1, 7 and 13. It is a MutableState in cases 4, 6, 8, 9 and 11, and a nullable Boolean in
        // case 5. In case 14 it is a nullable Function0 that is allowed to be absent, and in the
        // fallback it is a Function1.
        this.secondary = secondary
        // All four fields are vals assigned once, so an instance always renders the same branch
        // with the same references. Between calls, only the values held inside any MutableState
        // fields can differ.
        this.tertiary = tertiary
    }

    /**
     * Shortcut constructor for case 1. Its parameter order is secondary, tertiary, primary, which
     * differs from the general constructor. The Function0 comes first, then the SelectedEntry,
     * then the ArrayList of entries.
     */
    constructor(secondary: Function0<*>, tertiary: SelectedEntry, primary: ArrayList<*>) {
        // Fixed to 1, so instances built through this constructor always take the dialog branch
        // that reads exactly these three types.
        this.caseId = 1
        this.secondary = secondary
        this.tertiary = tertiary
        this.primary = primary
    }

    /**
     * Called with a Composer in p1 and a Number in p2, and returns Unit from every branch. Each
     * branch returns directly, so no code after the when runs, and a branch never reads fields
     * meant for another caseId.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // The values in alignment, modifier and emptyMarker are read once here and shared by every
        // branch below. modifier serves as the base that each branch extends with padding, width
        // or click handling.
        val alignment = androidx.compose.ui.d_2.k
        val modifier = androidx.compose.ui.o_2.a
        // Each value returned by composer.H() is compared with emptyMarker by identity (===). A
        // match sends the branch down the path that builds a new callback and passes it to
        // composer.e0; otherwise the returned value is cast and used as is.
        val emptyMarker = androidx.compose.runtime.j.a
        // The fields are copied into locals before the when, so every branch casts from the same
        // three references.
        val tertiary = this.tertiary
        val secondary = this.secondary
        val primary = this.primary
        when (this.caseId) {
            // Case 0 emits one H1_2.b entry per title in primary. Each entry is marked selected by
            // comparing its position with pagerState.j() and gets its own PagerScrollAction as the
            // click handler.
            0 -> {
                // Worked guard example: p2 = 2 gives 2 and 3 = 2, so the body runs only if
                // composer.x() is false. p2 = 3 gives 3, and p2 = 1 gives 1, so the body runs
                // whatever x() returns. The same test opens every branch below.
                val composer = p1 as Composer
                // Skip when the group is unchanged and the composer is skipping
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as Composer).x()) {
                    // index is the zero-based tab position. With titles [A, B, C] and
                    // pagerState.j() = 1, only B gets isSelected = true, and B's PagerScrollAction
                    // receives 1.
                    var index = 0
                    // An empty list emits no tabs at all. A non-String element fails the cast on
                    // the next line.
                    for (item in primary as ArrayList<*>) {
                        val next = index + 1
                        val tabTitle = item as String
                        val sizedModifier = o0_2.m(modifier, 72)
                        // secondary is cast on every pass of the loop. The same PagerState feeds
                        // both the selection test and the change check for the callback.
                        val pagerState = secondary as androidx.compose.foundation.pager.PagerState
                        val isSelected = pagerState.j() == index
                        composer as Composer
                        // The T call with key -838536035 and the p(false) after the H/e0 block
                        // form a pair. Each loop pass opens and closes it once, so the pairs stay
                        // matched however many titles there are.
                        composer.T(-838536035)
                        val scope = tertiary as CoroutineScope
                        // The three checks are combined with the non-short-circuit or, so all
                        // three always run. A true result from any of them, or an empty marker
                        // from H, builds a fresh PagerScrollAction for this index.
                        val changed = composer.i(scope) or composer.g(pagerState) or composer.e(index)
                        var rememberedValue = composer.H()
                        if (changed || rememberedValue === emptyMarker) {
                            // PagerScrollAction captures the scope, the pager state and this tab's
                            // index. It becomes the click handler for this tab only.
                            rememberedValue = PagerScrollAction(scope, pagerState, index)
                            composer.e0(rememberedValue)
                        }

                        val lambda = rememberedValue as Function0<Unit>
                        composer.p(false)
                        // The arguments are the selection flag, the stored click handler and the
                        // sized modifier. The tab title is wrapped through b_2.e with
                        // TextLambda(tabTitle, 0) as the label content.
                        H1_2.b(
                            isSelected, lambda, sizedModifier, false, null, androidx.compose.runtime.internal.b_2.e(
                                -1724029569, TextLambda(tabTitle, 0), composer
                            ), 0L, 0L, null, composer, 196992, 472
                        )
                        // index advances only after the tab is emitted, so the next title is
                        // compared against the next position.
                        index = next
                    }
                } else {
                    (composer as Composer).N()
                }
                return Unit
            }

            // Case 1 shows an AppDialog whose body is ScreenContent built with code 4, the
            // SelectedEntry and the entry list. secondary is passed as its Function0 argument.
            1 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as Composer).x()) {
                    // tertiary holds the SelectedEntry and primary the ArrayList. Built through
                    // the shortcut constructor, these come from its second and third parameters.
                    val initialValue = tertiary as SelectedEntry
                    val entries = primary as ArrayList<*>
                    // The body lambda is wrapped through b_2.e with key -1494180939, so the
                    // ScreenContent is created during this invoke and handed to the dialog as a
                    // value.
                    val dialogContent = androidx.compose.runtime.internal.b_2.e(
                        -1494180939, ScreenContent(
                            4, initialValue, entries
                        ), composer
                    )
                    AppDialog.Dialog(
                        "", null, secondary as Function0<Unit>, false, dialogContent, null, composer, 24582, 42
                    )
                } else {
                    (composer as Composer).N()
                }
                return Unit
            }

            // Case 2 emits up to four H1_2.b entries driven by one Int state. Entries 0 and 1 are
            // always present, entry 2 needs a non-null primary, and entry 3 needs a non-null
            // secondary.
            2 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as Composer).x()) {
                    // tertiary must be a MutableState holding a Number. Its value is read
                    // separately for each entry, and each entry compares it with its own fixed
                    // index, 0 to 3.
                    val selectedTab = tertiary as MutableState<*>
                    // Example: selectedTab.value = 1 makes this false and isSelected2 true, so
                    // only the second entry shows as selected. A value of 2 with a null primary
                    // leaves no entry selected.
                    val isSelected = (selectedTab.value as Number).toInt() == 0
                    composer as Composer
                    composer.T(2071025387)
                    var rememberedValue = composer.H()
                    // Unlike case 0, there is no change check here. A ClickAction is built only
                    // when H returns the empty marker, and selectedTab is not compared against the
                    // stored instance.
                    if (rememberedValue === emptyMarker) {
                        // ClickAction receives the same state object for every entry, with a
                        // different integer per entry: 8, 9, 10 and 11 for indices 0 to 3.
                        rememberedValue = ClickAction(selectedTab, 8)
                        composer.e0(rememberedValue)
                    }

                    val lambda = rememberedValue as Function0<Unit>
                    composer.p(false)
                    H1_2.b(
                        isSelected, lambda, null, false, ExpandedComposables.firstTabLabel, null, 0L, 0L, null, composer, 24624, 492
                    )
                    // Same steps as the first entry, with its own T key and code 9. The value is
                    // re-read here rather than reused from the first comparison.
                    val isSelected2 = (selectedTab.value as Number).toInt() == 1
                    composer.T(2071032683)
                    var rememberedValue2 = composer.H()
                    if (rememberedValue2 === emptyMarker) {
                        rememberedValue2 = ClickAction(selectedTab, 9)
                        composer.e0(rememberedValue2)
                    }

                    val lambda2 = rememberedValue2 as Function0<Unit>
                    composer.p(false)
                    H1_2.b(
                        isSelected2, lambda2, null, false, ExpandedComposables.secondTabLabel, null, 0L, 0L, null, composer, 24624, 492
                    )
                    // This bracket closes with the p(false) after the optional third entry. It is
                    // closed whether or not that entry is emitted, so the pair stays matched on
                    // both paths.
                    composer.T(2071035466)
                    // Only the presence of the ItemsSoldInfo matters; none of its members are
                    // read.
                    if (primary as ItemsSoldInfo? != null) {
                        val isSelected3 = (selectedTab.value as Number).toInt() == 2
                        composer.T(2071042099)
                        val existingValue = composer.H()
                        val storedValue = if (existingValue === emptyMarker) {
                            val clickAction = ClickAction(selectedTab, 10)
                            composer.e0(clickAction)
                            clickAction
                        } else existingValue
                        val lambda3 = storedValue as Function0<Unit>
                        composer.p(false)
                        H1_2.b(
                            isSelected3, lambda3, null, false, ExpandedComposables.thirdTabLabel, null, 0L, 0L, null, composer, 24624, 492
                        )
                    }
                    composer.p(false)
                    // Same presence rule for the DetailsInfo and the fourth entry. This check is
                    // not wrapped in an extra bracket like the third entry's.
                    if (secondary as DetailsInfo? != null) {
                        val isSelected4 = (selectedTab.value as Number).toInt() == 3
                        composer.T(2071051987)
                        val existingValue2 = composer.H()
                        val storedValue2 = if (existingValue2 === emptyMarker) {
                            val clickAction2 = ClickAction(selectedTab, 11)
                            composer.e0(clickAction2)
                            clickAction2
                        } else existingValue2
                        val lambda4 = storedValue2 as Function0<Unit>
                        composer.p(false)
                        H1_2.b(
                            isSelected4, lambda4, null, false, ExpandedComposables.fourthTabLabel, null, 0L, 0L, null, composer, 24624, 492
                        )
                    }
                } else {
                    (composer as Composer).N()
                }
                return Unit
            }

            // Case 3 shows one of three results for a B2bVariant. It may show a warning row with
            // icon and text, an info row when pricing details are missing, or nothing.
            3 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as Composer).x()) {
                    // variantId is the key into skuCodesByFamilyId. A missing key yields null and
                    // skips the warning scan entirely.
                    val variantId = (secondary as B2bVariant).variantId
                    val viewModel = primary as JaldeRelImportVariantViewModel
                    val list = viewModel.skuCodesByFamilyId.get(variantId) as ImmutableList<SkuCode?>?
                    // First warning found among the variant's SKU codes
                    var warning: UiText? = null
                    if (list != null) {
                        // The scan keeps the first non-null warning in list order. For codes
                        // [none, W1, W2], W1 is shown and W2 is ignored.
                        for (skuCode in list) {
                            val value = skuCode!!.warning
                            if (value != null) {
                                warning = value
                                break
                            }
                        }
                    }

                    // A warning wins over the pricing check. When one is found, tertiary is never
                    // cast, so the PricingInfo state is not read on this path.
                    if (warning != null) {
                        composer as Composer
                        composer.T(-683980930)
                        // The row spaces its children by AppDimens.small and fills the full width,
                        // passing 1.0f to o0_2.c.
                        val spacedByArrangement = androidx.compose.foundation.layout.h_2.g(AppDimens.small)
                        val fillWidthModifier = o0_2.c(modifier, 1.0f)
                        val rowLayoutMeasure = k0_2.a(spacedByArrangement, alignment, composer, 48)
                        // keyHash, scopeState and the modifier from a_2.c are captured before X().
                        // They are then applied through b_2.t with the g_2 values f, e and d.
                        // Every row, box and column in this file repeats this sequence in the same
                        // order.
                        val keyHash = composer.P
                        val scopeState = composer.m()
                        val rowModifier = androidx.compose.ui.a_2.c(composer, fillWidthModifier)
                        val constructor = androidx.compose.ui.node.g_2.b
                        composer.X()
                        // composer.O chooses between l(constructor) and h0(). The same flag also
                        // forces the key-hash update a few lines below.
                        if (composer.O) {
                            composer.l(constructor)
                        } else {
                            composer.h0()
                        }
                        androidx.compose.runtime.b_2.t(composer, rowLayoutMeasure, androidx.compose.ui.node.g_2.f)
                        androidx.compose.runtime.b_2.t(composer, scopeState, androidx.compose.ui.node.g_2.e)
                        val setKeyHash = androidx.compose.ui.node.g_2.g
                        // The key hash is written when O is set, or when H returns something not
                        // equal to keyHash as judged by Intrinsics.areEqual.
                        if (composer.O || !Intrinsics.areEqual(composer.H(), keyHash)) {
                            ValueHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        androidx.compose.runtime.b_2.t(composer, rowModifier, androidx.compose.ui.node.g_2.d)
                        // The drawable is R.drawable.icon_warning_triangle. It is tinted with
                        // field w of the color-scheme object read through composer.k, and the
                        // warning text below uses the same color.
                        val warningIcon = androidx.datastore.preferences.a_2.B(R.drawable.icon_warning_triangle, 6, composer)
                        val colorSchemeTokens = androidx.compose.material3.A_2.a
                        androidx.compose.material3.l0_2.a(
                            warningIcon, "",
                            null,
                            (composer.k(colorSchemeTokens) as androidx.compose.material3.y_2).w,
                            composer,
                            48,
                            4
                        )
                        // resolve can return null. The elvis operator below then supplies the
                        // literal fallback, so TextWithStyle.Body always receives a non-null
                        // String.
                        val warningText = ReceiveUtilsKt.resolve(warning, composer)
                        TextWithStyle.Body(
                            warningText ?: "",
                            0,
                            null,
                            (composer.k(colorSchemeTokens) as androidx.compose.material3.y_2).w,
                            null,
                            composer,
                            0,
                            22
                        )
                        // The two closing calls match, in reverse order, the node opened after X()
                        // and the T(-683980930) call that opened this path.
                        composer.p(true)
                        composer.p(false)
                    } else if (((tertiary as MutableState<*>).value as PricingInfo).details.value == null) {
                        composer as Composer
                        composer.T(-682905230)
                        val spacedByArrangement2 = androidx.compose.foundation.layout.h_2.g(AppDimens.small)
                        val fillWidthModifier2 = o0_2.c(modifier, 1.0f)
                        val rowLayoutMeasure2 = k0_2.a(spacedByArrangement2, alignment, composer, 48)
                        val keyHash2 = composer.P
                        val scopeState2 = composer.m()
                        val rowModifier2 = androidx.compose.ui.a_2.c(composer, fillWidthModifier2)
                        val constructor2 = androidx.compose.ui.node.g_2.b
                        composer.X()
                        if (composer.O) {
                            composer.l(constructor2)
                        } else {
                            composer.h0()
                        }
                        androidx.compose.runtime.b_2.t(composer, rowLayoutMeasure2, androidx.compose.ui.node.g_2.f)
                        androidx.compose.runtime.b_2.t(composer, scopeState2, androidx.compose.ui.node.g_2.e)
                        val setKeyHash2 = androidx.compose.ui.node.g_2.g
                        if (composer.O || !Intrinsics.areEqual(composer.H(), keyHash2)) {
                            ValueHelpers.updateKeyHash(keyHash2, composer, keyHash2, setKeyHash2)
                        }
                        androidx.compose.runtime.b_2.t(composer, rowModifier2, androidx.compose.ui.node.g_2.d)
                        // The info row uses the muted extended color for both icon and text,
                        // unlike the color-scheme field used by the warning row.
                        AppHelpers.Icon(
                            AppIcons.Info,
                            null, null, ExtendedColorsKt.extendedColors(composer).muted,
                            composer, 0, 6
                        )
                        TextWithStyle.Body(
                            com.google.common.util.concurrent.c_2.C(composer, 2131951662),
                            0, null, ExtendedColorsKt.extendedColors(composer).muted,
                            null, composer, 0, 22
                        )
                        composer.p(true)
                        composer.p(false)
                    } else {
                        // The empty path still opens and closes its own T bracket, so each of the
                        // three outcomes has a distinct key: -683980930, -682905230 and
                        // -681963450.
                        composer as Composer
                        composer.T(-681963450)
                        composer.p(false)
                    }
                } else {
                    (composer as Composer).N()
                }
                return Unit
            }

            // Case 4 renders ProductNameField.Content for the receiving flow. The text comes from
            // secondary, the Boolean flag from tertiary, and both callbacks are bound to the
            // ReceivingViewModel.
            4 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as Composer).x()) {
                    // secondary must hold a String and tertiary a Boolean. Both values are read on
                    // every invocation that passes the guard.
                    val textState = secondary as MutableState<*>
                    val text = textState.value as String
                    val state = (tertiary as MutableState<*>).value as Boolean
                    // b_2.r applies AppDimens.medium in its second padding slot, and q_2.a then
                    // wraps the result. Case 6 builds its modifier the same way.
                    val paddedModifier = androidx.compose.animation.q_2.a(
                        androidx.compose.foundation.layout.b_2.r(
                            modifier, 0.0f, AppDimens.medium, 1
                        ), null, 3
                    )
                    val compose = com.google.common.util.concurrent.c_2.C(composer, 2131952504)
                    composer as Composer
                    composer.T(-1633490746)
                    // Only the view model is change-checked for the first callback.
                    // LambdaDispatcher also captures textState, but textState plays no part in
                    // deciding when it is rebuilt.
                    val receivingViewModel2 = primary as ReceivingViewModel
                    val changed = composer.i(receivingViewModel2)
                    var rememberedValue = composer.H()
                    if (changed || rememberedValue === emptyMarker) {
                        // LambdaDispatcher with code 25 becomes the first callback argument of
                        // ProductNameField.Content.
                        rememberedValue = LambdaDispatcher(
                            25, receivingViewModel2, textState
                        )
                        composer.e0(rememberedValue)
                    }

                    val onValueChange = rememberedValue as Function1<Any?, Unit>

                    composer.p(false)
                    composer.T(5004770)
                    val changed2 = composer.i(receivingViewModel2)
                    var rememberedValue2 = composer.H()
                    if (changed2 || rememberedValue2 === emptyMarker) {
                        // ItemsCallback with code 4 is the second callback. It has its own
                        // T(5004770) bracket and its own view-model check.
                        val itemsCallback = ItemsCallback(receivingViewModel2, 4)
                        composer.e0(itemsCallback)
                        rememberedValue2 = itemsCallback
                    }

                    val onSecondaryChange = rememberedValue2 as Function1<Any?, Unit>

                    composer.p(false)
                    // Argument order: the two callbacks, the Boolean flag, the current text, the
                    // padded modifier and the label resolved from the resource id.
                    ProductNameField.Content(
                        onValueChange, onSecondaryChange, state, text, paddedModifier, compose, composer, 0, 0
                    )
                } else {
                    (composer as Composer).N()
                }
                return Unit
            }

            // Case 5 opens an AppDialog titled by a resource string. The body is ScreenContent
            // built with code 12 from secondary and tertiary, and primary is the dismiss
            // Function0.
            5 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as Composer).x()) {
                    val compose = com.google.common.util.concurrent.c_2.C(composer, 2131951878)
                    // The nullable Boolean is passed into the body unchanged, so a null value
                    // reaches ScreenContent as null.
                    val flag = secondary as Boolean?
                    val function = tertiary as Function0<Unit>
                    val dialogContent = androidx.compose.runtime.internal.b_2.e(
                        -512367471, ScreenContent(
                            12, flag, function
                        ), composer
                    )
                    AppDialog.Dialog(
                        compose,
                        null,
                        primary as Function0<Unit>,
                        false,
                        dialogContent,
                        null,
                        composer,
                        24576,
                        42
                    )
                } else {
                    (composer as Composer).N()
                }
                return Unit
            }

            // Case 6 is the packing counterpart of case 4. The text comes from
            // PackingUiState.inputText inside the secondary state, and the label is
            // R.string.search_products_hint.
            6 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as Composer).x()) {
                    val aC = ((secondary as MutableState<*>).value as PackingUiState).inputText
                    // tertiary must hold a Boolean; it becomes the flag argument of
                    // ProductNameField.Content.
                    val state2 = (tertiary as MutableState<*>).value as Boolean
                    val paddedModifier2 = androidx.compose.animation.q_2.a(
                        androidx.compose.foundation.layout.b_2.r(
                            modifier, 0.0f, AppDimens.medium, 1
                        ), null, 3
                    )
                    val compose2 = com.google.common.util.concurrent.c_2.C(composer, R.string.search_products_hint)
                    composer as Composer
                    composer.T(5004770)
                    // Both callbacks are PackingCallback instances on the same view model, with
                    // codes 1 and 2. Each is rebuilt when its own check on the view model reports
                    // true or H returns the empty marker.
                    val packingViewModel = primary as PackingViewModel
                    val changed3 = composer.i(packingViewModel)
                    var rememberedValue3 = composer.H()
                    if (changed3 || rememberedValue3 === emptyMarker) {
                        val packingCallback = PackingCallback(packingViewModel, 1)
                        composer.e0(packingCallback)
                        rememberedValue3 = packingCallback
                    }

                    val onValueChange3 = rememberedValue3 as Function1<Any?, Unit>

                    composer.p(false)
                    composer.T(5004770)
                    val changed4 = composer.i(packingViewModel)
                    var rememberedValue4 = composer.H()
                    if (changed4 || rememberedValue4 === emptyMarker) {
                        val packingCallback2 = PackingCallback(packingViewModel, 2)
                        composer.e0(packingCallback2)
                        rememberedValue4 = packingCallback2
                    }

                    composer.p(false)
                    // The second callback is cast straight from the stored value, and the call is
                    // otherwise the same shape as in case 4.
                    ProductNameField.Content(
                        onValueChange3, rememberedValue4 as Function1<Any?, Unit>, state2, aC,
                        paddedModifier2, compose2, composer, 0, 0
                    )
                } else {
                    (composer as Composer).N()
                }
                return Unit
            }

            // Case 7 opens an AppDialog titled with the name of the item in a
            // TransferPackInfoUiState.Count. No body content is passed, only the stored
            // ConfirmAction.
            7 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as Composer).x()) {
                    // The state value is cast to the Count subtype on the next line. Any other
                    // subtype, or a null value, fails there, so this branch can only render while
                    // the state is a Count.
                    val obj = (tertiary as MutableState<*>).value as TransferPackInfoUiState?
                    val aB = (obj as TransferPackInfoUiState.Count).item().name()
                    composer as Composer
                    composer.T(-1633490746)
                    val packingViewModel2 = primary as PackingViewModel
                    val changed5 = composer.i(packingViewModel2)
                    val function = secondary as Function0<Unit>
                    // Both the view model and the secondary Function0 are checked. ConfirmAction
                    // with code 20 is rebuilt when either reports true.
                    val changed6 = changed5 or composer.g(function)
                    var rememberedValue5 = composer.H()
                    if (changed6 || rememberedValue5 === emptyMarker) {
                        val confirmAction = ConfirmAction(20, packingViewModel2, function)
                        composer.e0(confirmAction)
                        rememberedValue5 = confirmAction
                    }

                    val function0 = rememberedValue5 as Function0<Unit>

                    composer.p(false)
                    // The item name is the title and the ConfirmAction is the Function0 argument.
                    // The null in the body position means the dialog gets no content lambda.
                    AppDialog.Dialog(
                        aB, null, function0, false, null, null, composer, 0, 58
                    )
                } else {
                    (composer as Composer).N()
                }
                return Unit
            }

            // Case 8 builds a box holding a column of two ActionButton.Content calls. The primary
            // one saves the draft transfer, and the secondary one toggles the state in tertiary.
            8 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as Composer).x()) {
                    val colorSchemeTokens2 = androidx.compose.material3.A_2.a
                    composer as Composer
                    // The box modifier applies g_2.e with field n of the color scheme and x_2.a,
                    // then b_2.r with AppDimens.large in its first padding slot.
                    val bottomBarModifier = androidx.compose.foundation.layout.b_2.r(
                        androidx.compose.foundation.g_2.e(
                            modifier, (composer.k(colorSchemeTokens2) as androidx.compose.material3.y_2).n,
                            androidx.compose.ui.graphics.x_2.a
                        ), AppDimens.large, 0.0f, 2
                    )
                    val boxLayout = androidx.compose.foundation.layout.k_2.d(androidx.compose.ui.d_2.a, false)
                    val keyHash3 = composer.P
                    val scopeState3 = composer.m()
                    val boxModifier = androidx.compose.ui.a_2.c(composer, bottomBarModifier)
                    val constructor3 = androidx.compose.ui.node.g_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor3)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.b_2.t(composer, boxLayout, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.b_2.t(composer, scopeState3, setLocalMap)
                    val setKeyHash3 = androidx.compose.ui.node.g_2.g
                    if (composer.O || !Intrinsics.areEqual(composer.H(), keyHash3)) {
                        ValueHelpers.updateKeyHash(keyHash3, composer, keyHash3, setKeyHash3)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.b_2.t(composer, boxModifier, setModifier)
                    // The column reuses constructor3 and the setter values taken for the box, so
                    // both nodes go through identical setup steps.
                    val columnLayout = androidx.compose.foundation.layout.q_2.a(
                        androidx.compose.foundation.layout.h_2.c,
                        androidx.compose.ui.d_2.m,
                        composer, 0
                    )
                    val keyHash4 = composer.P
                    val scopeState4 = composer.m()
                    val columnModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor3)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, columnLayout, setMeasurePolicy)
                    androidx.compose.runtime.b_2.t(composer, scopeState4, setLocalMap)
                    if (composer.O || !Intrinsics.areEqual(composer.H(), keyHash4)) {
                        ValueHelpers.updateKeyHash(keyHash4, composer, keyHash4, setKeyHash3)
                    }
                    androidx.compose.runtime.b_2.t(composer, columnModifier, setModifier)
                    val action = ButtonTypes.Primary
                    val compose3 = com.google.common.util.concurrent.c_2.C(composer, 2131951782)
                    val formState = secondary as MutableState<*>
                    // isSaving from the form state is passed as the last argument of the first
                    // ActionButton.Content call.
                    val buttonEnabled = (formState.value as CreateTransferFormState).isSaving
                    val buttonState = formState.value as CreateTransferFormState
                    // isEmpty is true only when neither field has an error. A null source error
                    // with a non-null destination error gives false, and both null gives true.
                    val isEmpty = !(buttonState.source.error != null || buttonState.destination.error != null)
                    val fillWidthModifier3 = o0_2.c(modifier, 1.0f)
                    val verticalPadding = AppDimens.medium
                    val buttonModifier = androidx.compose.foundation.layout.b_2.r(
                        fillWidthModifier3,
                        0.0f, verticalPadding, 1
                    )
                    composer.T(5004770)
                    val draftDetailsViewModel = primary as DraftDetailsViewModel
                    val changed7 = composer.i(draftDetailsViewModel)
                    var rememberedValue6 = composer.H()
                    if (changed7 || rememberedValue6 === emptyMarker) {
                        // DraftDetailsAction with code 0 is the primary button's action. It is
                        // rebuilt when the DraftDetailsViewModel check reports true.
                        val draftDetailsAction = DraftDetailsAction(draftDetailsViewModel, 0)
                        composer.e0(draftDetailsAction)
                        rememberedValue6 = draftDetailsAction
                    }

                    val function02 = rememberedValue6 as Function0<Unit>

                    composer.p(false)
                    ActionButton.Content(
                        buttonModifier, action, compose3, isEmpty, function02, buttonEnabled, composer, 0, 0
                    )
                    val secondaryAction = ButtonTypes.Secondary
                    val compose4 = com.google.common.util.concurrent.c_2.C(composer, 2131951908)
                    val deleteModifier = androidx.compose.foundation.layout.b_2.r(
                        o0_2.c(modifier, 1.0f),
                        0.0f, verticalPadding, 1
                    )
                    composer.T(5004770)
                    var rememberedValue7 = composer.H()
                    // There is no change check here. tertiary is cast only inside this block, so
                    // when H returns a stored DialogToggle, the field is not read at all.
                    if (rememberedValue7 === emptyMarker) {
                        val deleteDialogState = tertiary as MutableState<*>
                        val dialogToggle = DialogToggle(deleteDialogState, 1)
                        composer.e0(dialogToggle)
                        rememberedValue7 = dialogToggle
                    }

                    val function04 = rememberedValue7 as Function0<Unit>

                    composer.p(false)
                    // The secondary button passes false where the primary passes isEmpty, and null
                    // where the primary passes isSaving.
                    ActionButton.Content(
                        deleteModifier, secondaryAction, compose4, false, function04, null, composer, 24576, 40
                    )
                    // Two closing calls, the column first and then the box, matching the two nodes
                    // opened above.
                    composer.p(true)
                    composer.p(true)
                } else {
                    (composer as Composer).N()
                }
                return Unit
            }

            // Case 9 is the transfer-editing counterpart of cases 4 and 6. The text comes from
            // EditTransferUiState.inputText and the label is R.string.search_products_hint.
            9 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as Composer).x()) {
                    val text2 = ((secondary as MutableState<*>).value as EditTransferUiState).inputText
                    val state3 = (tertiary as MutableState<*>).value as Boolean
                    val verticalPadding2 = AppDimens.medium
                    // Unlike cases 4 and 6, padding comes from b_2.q with AppDimens.large and
                    // AppDimens.medium before the q_2.a wrapper.
                    val sectionModifier = androidx.compose.animation.q_2.a(
                        androidx.compose.foundation.layout.b_2.q(
                            modifier, AppDimens.large, verticalPadding2
                        ), null, 3
                    )
                    val label = com.google.common.util.concurrent.c_2.C(composer, R.string.search_products_hint)
                    composer as Composer
                    composer.T(5004770)
                    val newTransferViewModel = primary as NewTransferViewModel
                    val changed9 = composer.i(newTransferViewModel)
                    var rememberedValue8 = composer.H()
                    if (changed9 || rememberedValue8 === emptyMarker) {
                        // EditTransferCallback codes 2 and 3 fill the two callback slots. Each is
                        // rebuilt when its check on the NewTransferViewModel reports true or H
                        // returns the empty marker.
                        val editTransferCallback = EditTransferCallback(newTransferViewModel, 2)
                        composer.e0(editTransferCallback)
                        rememberedValue8 = editTransferCallback
                    }

                    val onValueChange5 = rememberedValue8 as Function1<Any?, Unit>

                    composer.p(false)
                    composer.T(5004770)
                    val changed10 = composer.i(newTransferViewModel)
                    var rememberedValue9 = composer.H()
                    if (changed10 || rememberedValue9 === emptyMarker) {
                        val editTransferCallback2 = EditTransferCallback(newTransferViewModel, 3)
                        composer.e0(editTransferCallback2)
                        rememberedValue9 = editTransferCallback2
                    }

                    composer.p(false)
                    ProductNameField.Content(
                        onValueChange5, rememberedValue9 as Function1<Any?, Unit>, state3, text2, sectionModifier, label, composer, 0, 0
                    )
                } else {
                    (composer as Composer).N()
                }
                return Unit
            }

            // Case 10 opens an AppDialog titled by a resource string. The dismiss callback wraps
            // primary, and the body is ScreenContent built with code 19 from the
            // AddProductViewModel and tertiary.
            10 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as Composer).x()) {
                    val compose5 = com.google.common.util.concurrent.c_2.C(composer, 2131951668)
                    composer as Composer
                    composer.T(5004770)
                    // primary is wrapped in CreateActionCallback with code 10, and the wrapper is
                    // rebuilt when the change check on primary reports true. Only the wrapper
                    // reaches the dialog.
                    val function1 = primary as Function0<Unit>
                    val changed11 = composer.g(function1)
                    var rememberedValue10 = composer.H()
                    if (changed11 || rememberedValue10 === emptyMarker) {
                        val createActionCallback = CreateActionCallback(function1, 10)
                        composer.e0(createActionCallback)
                        rememberedValue10 = createActionCallback
                    }

                    val function05 = rememberedValue10 as Function0<Unit>

                    composer.p(false)
                    // secondary and tertiary go only into the body lambda. Neither is
                    // change-checked here, because the body is rebuilt through b_2.e on every
                    // invocation that passes the guard.
                    val addProductViewModel = secondary as AddProductViewModel
                    val function2 = tertiary as Function0<Unit>
                    AppDialog.Dialog(
                        compose5, null, function05, false, androidx.compose.runtime.internal.b_2.e(
                            -1748657762, ScreenContent(
                                19, addProductViewModel, function2
                            ), composer
                        ), null, composer, 24576, 42
                    )
                } else {
                    (composer as Composer).N()
                }
                return Unit
            }

            // Case 11 is the list-editing counterpart of ProductNameField.Content. The text comes
            // from the secondary state and the flag from tertiary, with both callbacks bound to
            // the EditListViewModel.
            11 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as Composer).x()) {
                    val textState3 = secondary as MutableState<*>
                    val text3 = textState3.value as String
                    val state4 = (tertiary as MutableState<*>).value as Boolean
                    val verticalPadding3 = AppDimens.medium
                    val paddedModifier3 = androidx.compose.animation.q_2.a(
                        androidx.compose.foundation.layout.b_2.q(
                            modifier, AppDimens.large, verticalPadding3
                        ), null, 3
                    )
                    val label2 = com.google.common.util.concurrent.c_2.C(composer, 2131952504)
                    composer as Composer
                    composer.T(-1633490746)
                    // EditListTextCallback captures both the view model and textState, but only
                    // the view model is checked for change.
                    val editListViewModel = primary as EditListViewModel
                    val changed12 = composer.i(editListViewModel)
                    var rememberedValue11 = composer.H()
                    if (changed12 || rememberedValue11 === emptyMarker) {
                        val editListTextCallback = EditListTextCallback(
                            editListViewModel, textState3
                        )
                        composer.e0(editListTextCallback)
                        rememberedValue11 = editListTextCallback
                    }

                    val onValueChange6 = rememberedValue11 as Function1<Any?, Unit>

                    composer.p(false)
                    composer.T(5004770)
                    val changed13 = composer.i(editListViewModel)
                    var rememberedValue12 = composer.H()
                    if (changed13 || rememberedValue12 === emptyMarker) {
                        // EditListCallback with code 3 is the second callback, under its own
                        // T(5004770) bracket.
                        val editListCallback = EditListCallback(editListViewModel, 3)
                        composer.e0(editListCallback)
                        rememberedValue12 = editListCallback
                    }

                    composer.p(false)
                    ProductNameField.Content(
                        onValueChange6, rememberedValue12 as Function1<Any?, Unit>, state4, text3, paddedModifier3, label2, composer, 0, 0
                    )
                } else {
                    (composer as Composer).N()
                }
                return Unit
            }

            // Case 12 has the same shape as case 10. The wrapper is CreateActionCallback with code
            // 21, and the body is ScreenContent built with code 22 from the purchase-order view
            // model and the selection state.
            12 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as Composer).x()) {
                    val compose6 = com.google.common.util.concurrent.c_2.C(composer, 2131951743)
                    composer as Composer
                    composer.T(5004770)
                    // primary is the only input checked for the stored wrapper. secondary and
                    // tertiary are cast after the bracket closes and feed only the body.
                    val function12 = primary as Function0<Unit>
                    val changed14 = composer.g(function12)
                    var rememberedValue13 = composer.H()
                    if (changed14 || rememberedValue13 === emptyMarker) {
                        val createActionCallback2 = CreateActionCallback(
                            function12, 21
                        )
                        composer.e0(createActionCallback2)
                        rememberedValue13 = createActionCallback2
                    }

                    val function06 = rememberedValue13 as Function0<Unit>

                    composer.p(false)
                    val selectPurchaseOrderViewModel = secondary as SelectPurchaseOrderViewModel
                    val selectionState = tertiary as MutableState<*>
                    AppDialog.Dialog(
                        compose6, null, function06, false, androidx.compose.runtime.internal.b_2.e(
                            -815475823, ScreenContent(
                                22, selectPurchaseOrderViewModel, selectionState
                            ), composer
                        ), null, composer, 24576, 42
                    )
                } else {
                    (composer as Composer).N()
                }
                return Unit
            }

            // Case 13 shows an AppDialog whose body is CreateScreenContent, built from secondary
            // and the FormState in tertiary.
            13 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as Composer).x()) {
                    val aC2 = com.google.common.util.concurrent.c_2.C(composer, 2131951880)
                    val formState = tertiary as FormState
                    val function = secondary as Function0<Unit>
                    val dialogContent = androidx.compose.runtime.internal.b_2.e(
                        853163169, CreateScreenContent(function, formState), composer
                    )
                    // Here primary is passed directly as the dismiss Function0 without a stored
                    // wrapper, unlike cases 10 and 12, so no H/e0 pair appears in this branch.
                    AppDialog.Dialog(
                        aC2, null, primary as Function0<Unit>, false,
                        dialogContent, null, composer, 24576, 42
                    )
                } else {
                    (composer as Composer).N()
                }
                return Unit
            }

            // Case 14 builds an outer row padded by AppDimens.large. It holds a clickable inner
            // row with an icon and a title, followed by an optional trailing icon when secondary
            // is present.
            14 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as Composer).x()) {
                    // The outer row takes its arrangement from h_2.g and the shared alignment. The
                    // inner row below uses h_2.a instead.
                    val horizontalArrangement2 = androidx.compose.foundation.layout.h_2.g
                    val paddedModifier4 = androidx.compose.foundation.layout.b_2.p(
                        modifier, AppDimens.large
                    )
                    val rowLayout2 = k0_2.a(
                        horizontalArrangement2, alignment, composer, 54
                    )
                    composer as Composer
                    val keyHash5 = composer.P
                    val scopeState5 = composer.m()
                    val rowModifier2 = androidx.compose.ui.a_2.c(composer, paddedModifier4)
                    val constructor4 = androidx.compose.ui.node.g_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor4)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy2 = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.b_2.t(composer, rowLayout2, setMeasurePolicy2)
                    val setLocalMap2 = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.b_2.t(composer, scopeState5, setLocalMap2)
                    val setKeyHash4 = androidx.compose.ui.node.g_2.g
                    if (composer.O || !Intrinsics.areEqual(composer.H(), keyHash5)) {
                        ValueHelpers.updateKeyHash(keyHash5, composer, keyHash5, setKeyHash4)
                    }
                    val setModifier2 = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.b_2.t(composer, rowModifier2, setModifier2)
                    composer.T(5004770)
                    // primary is the inner row's click handler, wrapped in ReceiveListCallback
                    // with code 18. The wrapper is rebuilt when the check on primary reports true.
                    val dispatchedComposable = primary as Function0<Unit>
                    val changed15 = composer.g(dispatchedComposable)
                    var rememberedValue14 = composer.H()
                    if (changed15 || rememberedValue14 === emptyMarker) {
                        val receiveListCallback = ReceiveListCallback(dispatchedComposable, 18)
                        composer.e0(receiveListCallback)
                        rememberedValue14 = receiveListCallback
                    }

                    val function07 = rememberedValue14 as Function0<Unit>

                    composer.p(false)
                    // The stored wrapper is passed to l_2.c together with the base modifier. The
                    // result becomes the inner row's modifier, so the icon and title share one
                    // click target.
                    val clickableModifier = androidx.compose.foundation.l_2.c(
                        modifier, false, null, function07, 7
                    )
                    val rowLayout3 = k0_2.a(androidx.compose.foundation.layout.h_2.a, alignment, composer, 48)
                    val keyHash6 = composer.P
                    val scopeState6 = composer.m()
                    val clickableRowModifier = androidx.compose.ui.a_2.c(composer, clickableModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor4)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, rowLayout3, setMeasurePolicy2)
                    androidx.compose.runtime.b_2.t(composer, scopeState6, setLocalMap2)
                    if (composer.O || !Intrinsics.areEqual(composer.H(), keyHash6)) {
                        ValueHelpers.updateKeyHash(keyHash6, composer, keyHash6, setKeyHash4)
                    }
                    androidx.compose.runtime.b_2.t(composer, clickableRowModifier, setModifier2)
                    composer.T(-1926561968)
                    // The icon is loaded inside its own T(-1926561968) bracket, and the bracket is
                    // closed before the icon is drawn with l0_2.a.
                    val expensePlusIcon = androidx.datastore.preferences.a_2.B(
                        2131230999, 0, composer
                    )
                    composer.p(false)
                    androidx.compose.material3.l0_2.a(
                        expensePlusIcon,
                        null,
                        null,
                        0L,
                        composer, 48, 12
                    )
                    // b_2.e with a modifier padded by AppDimens.medium is emitted between the icon
                    // and the title.
                    androidx.compose.foundation.layout.b_2.e(
                        composer,
                        androidx.compose.foundation.layout.b_2.p(modifier, AppDimens.medium)
                    )
                    // tertiary must be a String; any other value fails the cast here.
                    TextWithStyle.Title(tertiary as String, 0, null, 0L, false, null, composer, 0, 62)
                    // Closes the inner clickable row. The trailing icon below is therefore a
                    // sibling of that row inside the outer row.
                    composer.p(true)
                    composer.T(335377334)
                    // secondary may be null, and then no trailing icon is emitted. The
                    // T(335377334) bracket is still closed by the p(false) after the if, keeping
                    // the pairs matched.
                    val dispatchedComposable2 = secondary as Function0<Unit>?
                    if (dispatchedComposable2 != null) {
                        composer.T(-1926561968)
                        val expenseCloseIcon = androidx.datastore.preferences.a_2.B(
                            2131230998, 0, composer
                        )
                        composer.p(false)
                        composer.T(5004770)
                        val changed16 = composer.g(dispatchedComposable2)
                        var rememberedValue15 = composer.H()
                        if (changed16 || rememberedValue15 === emptyMarker) {
                            // ReceiveListCallback with code 19 wraps the optional handler. It is
                            // attached through l_2.c to the trailing icon's own modifier, which is
                            // tinted with field a of the color scheme.
                            val receiveListCallback2 = ReceiveListCallback(dispatchedComposable2, 19)
                            composer.e0(receiveListCallback2)
                            rememberedValue15 = receiveListCallback2
                        }

                        composer.p(false)
                        androidx.compose.material3.l0_2.a(
                            expenseCloseIcon,
                            null,
                            androidx.compose.foundation.l_2.c(
                                modifier, false, null, rememberedValue15 as Function0<Unit>, 7
                            ),
                            (composer.k(androidx.compose.material3.A_2.a) as androidx.compose.material3.y_2).a,
                            composer, 48, 0
                        )
                    }
                    composer.p(false)
                    // Closes the outer row opened at the start of this branch.
                    composer.p(true)
                } else {
                    (composer as Composer).N()
                }
                return Unit
            }

            // Case 15 passes a state from e_2.s, built on field p of the color scheme, to e_2.c.
            // The content lambda wraps primary, the SaleSummary and the title.
            15 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as Composer).x()) {
                    val colorSchemeTokens3 = androidx.compose.material3.A_2.a
                    val topAppBarState = androidx.compose.material3.e_2.s(
                        ((composer as Composer).k(colorSchemeTokens3) as androidx.compose.material3.y_2).p,
                        composer
                    )
                    // primary must be a ComposableLambda. It is combined with secondary and
                    // tertiary in ComposeContentLambda with code 12, wrapped through b_2.e with
                    // key -498441089.
                    val content = primary as androidx.compose.runtime.internal.ComposableLambda
                    val saleSummary = secondary as SaleSummary
                    val title = tertiary as String
                    androidx.compose.material3.e_2.c(
                        null,
                        null,
                        topAppBarState,
                        null,
                        null,
                        androidx.compose.runtime.internal.b_2.e(
                            -498441089,
                            ComposeContentLambda(
                                content,
                                12,
                                saleSummary,
                                title
                            ), composer
                        ),
                        composer,
                        196608,
                        27
                    )
                } else {
                    (composer as Composer).N()
                }
                return Unit
            }

            else -> {
                // Fallback for every caseId outside 0 to 15. It stores a lambda from
                // androidx.room.a_2 and passes it to e_2.h with ButtonComposables.confirmText as
                // the label content.
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as Composer).x()) {
                    composer as Composer
                    composer.T(-1746271574)
                    // All three fields are checked, and the checks are combined with the
                    // non-short-circuit or. The stored lambda is rebuilt when the String, the
                    // Function1 or the Function0 reports a change.
                    val changed17 =
                        composer.g(primary as String) or composer.g(secondary as Function1<Any?, Unit>) or composer.g(
                            tertiary as Function0<Unit>
                        )
                    var rememberedValue16 = composer.H()
                    if (changed17 || rememberedValue16 === emptyMarker) {
                        val clickLambda = androidx.room.a_2(
                            primary as String,
                            secondary as Function1<Any?, Unit>,
                            tertiary as Function0<Unit>
                        )
                        composer.e0(clickLambda)
                        rememberedValue16 = clickLambda
                    }

                    val dispatchedComposable3 = rememberedValue16 as Function0<Unit>

                    composer.p(false)
                    // The stored lambda is the first argument of e_2.h, and the remaining
                    // positional arguments are passed as null, false or fixed integers.
                    androidx.compose.material3.e_2.h(
                        dispatchedComposable3,
                        null,
                        false,
                        null,
                        null,
                        ButtonComposables.confirmText,
                        composer,
                        196608,
                        30
                    )
                } else {
                    (composer as Composer).N()
                }
                return Unit
            }
        }
    }
}
