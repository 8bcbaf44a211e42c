/*
 * Supplies the bodies of several Compose screens through one three-argument function: invoke
 * switches on kind and treats its arguments as a receiver (a layout scope or PaddingValues), the
 * Composer, and a changed-bits integer. The constructors store captured view models, MutableState
 * holders and callbacks in six generic slots, so what a slot means depends on kind: detail is a
 * retry callback for kind 1 but body text for kind 8. Most branches first test the changed bits,
 * and when x() also returns true they call N() instead of drawing. Otherwise they read the current
 * state values, build click objects that are reused while their inputs are unchanged, and hand
 * everything to shared UI helpers. Kind 8 draws through renderCard, and every kind outside 0 to 8
 * draws the dropdown option list.
 */
package com.mitenex.saleshistory.ui.filters

import com.garbenia.scanner.R
import io.ktor.util.pipeline.b
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import layoutelements.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import appbar.AppBarActions
import appbar.AppBarButtons
import buttons.Buttons
import buttonsizes.ButtonSize
import buttonstyles.ButtonStyle
import com.mitenex.lightbox.ui.standard.ProductCardConfig
import com.mitenex.lightbox.ui.standard.TextLambda
import com.mitenex.saleshistory.ui.UiLambdas
import com.mitenex.saleshistory.ui.details.ComposeContentLambda
import com.garbenia.scanner.features.jalderel.importvariant.StateResetAction
import com.garbenia.scanner.features.count.ui.CountClickAction
import com.garbenia.scanner.features.count.ui.CountsContent
import com.garbenia.scanner.features.count.ui.CountsEmpty
import com.garbenia.scanner.features.count.ui.CountsError
import com.garbenia.scanner.features.count.ui.CountsListViewModel
import com.garbenia.scanner.features.count.ui.CountsLoading
import com.garbenia.scanner.features.count.ui.CountsScreens
import com.garbenia.scanner.features.count.ui.CountsUiState
import com.garbenia.scanner.features.count.ui.ItemClickAdapter
import com.garbenia.scanner.features.count.ui.ViewModelAction
import com.garbenia.scanner.features.count.ui.create.CreateActionCallback
import com.garbenia.scanner.features.customer.ui.addCustomer.CustomerFormState
import com.garbenia.scanner.features.customer.ui.addCustomer.EmailField
import com.garbenia.scanner.features.customer.ui.addCustomer.FirstNameField
import com.garbenia.scanner.features.customer.ui.addCustomer.LastNameField
import com.garbenia.scanner.features.customer.ui.addCustomer.MobileField
import com.garbenia.scanner.features.customer.ui.searchCustomer.SearchCustomerBase
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentsListViewModel
import com.garbenia.scanner.features.fulfillments.ui.list.OutletSelectionState
import com.garbenia.scanner.features.fulfillments.ui.tabs.PickAndPackScreenKt
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferComposables
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferPackInfoUiState
import com.garbenia.scanner.features.inventory.variant.AdjustVariantInventoryViewModel
import com.garbenia.scanner.features.inventory.variant.VariantConfirmAction
import com.garbenia.scanner.features.inventory.variant.VariantLoaded
import com.garbenia.scanner.features.inventory.variant.VariantViewState
import com.garbenia.scanner.features.lists.ui.addproduct.AddProductToListScreenKt
import com.garbenia.scanner.features.lists.ui.addproduct.AddProductViewModel
import com.garbenia.scanner.features.lists.ui.addproduct.LightBoxProductWithQuantity
import com.garbenia.scanner.features.lists.ui.addproduct.ProductEditCallback
import com.garbenia.scanner.features.lists.ui.addproduct.SelectEntryTypeAction
import com.garbenia.scanner.features.receive.ui.list.ListActionRunner
import common.CallbackInvoker
import common.ProductHeader
import common.StateToggle
import common.StateValueSetter
import common.ValueForwarder
import composition.CompositionKeys
import customerlist.CustomerListItems
import dimens.Dimens
import dividers.Dividers
import dropdowncontent.DropdownMenuContent
import dropdownoptions.DropdownOption
import dropdownoptions.DropdownOptionSelect
import dropdownoptions.DropdownOptionText
import errors.ComposeErrors
import forms.InfoRows
import forms.SearchFields
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import listrows.ListRows
import preconditions.Preconditions
import products.PrimaryOptionText
import products.SecondaryOptionText
import textfield.TextFields
import textinput.TextChangeHandler
import typography.Texts

/**
 * Compose content lambdas for several screens. Its kind selects the body that
 * runs; captured values are kept as fields.
 */
class FiltersComposeLambda : Function3<Any?, Any?, Any?, Any> {
    /**
     * Selects the branch of invoke. Kinds 0 to 7 are drawn inline and 8 goes to renderCard. Any
     * other value, including a negative one, falls to the dropdown option list.
     */
    @JvmField val kind: Int
    /**
     * Generic slots whose meaning is fixed per kind by the constructor that filled them. For
     * example, subject is a CountsListViewModel for kind 1, a title String for kind 8 and a List
     * of DropdownOption for the default branch. invoke casts each slot to the type its branch
     * expects, so a value of the wrong type fails with ClassCastException only when that branch
     * draws.
     */
    @JvmField val subject: Any?
    @JvmField val detail: Any?
    @JvmField val state: Any?
    @JvmField val action: Any?
    @JvmField val secondState: Any?
    @JvmField val thirdState: Any?

    constructor(
        viewModel: CountsListViewModel?,
        onRetry: Function0<*>?,
        uiState: MutableState<*>?,
        onItemClick: Function1<*, *>?,
        counts: MutableState<*>?,
        loading: MutableState<*>?,
    ) {
        // Kind 1 is the counts screen. invoke reads state as the CountsUiState holder, secondState
        // as the counts list, thirdState as the loading flag, detail as the retry callback and
        // action as the item click.
        kind = 1
        subject = viewModel
        detail = onRetry
        state = uiState
        action = onItemClick
        secondState = counts
        thirdState = loading
    }

    /**
     * Builds the kind 5 pack info lambda. Slot order differs from parameter order: onSelect goes
     * to thirdState and onDismiss to action, which is where branch 5 reads them when it forwards
     * them to packInfoContent.
     */
    constructor(
        viewModel: PackingViewModel?,
        onCountChange: Function2<*, *, *>?,
        onSelect: Function1<*, *>?,
        onDismiss: Function0<*>?,
        uiState: MutableState<*>?,
        scanning: MutableState<*>?,
    ) {
        kind = 5
        subject = viewModel
        detail = onCountChange
        thirdState = onSelect
        action = onDismiss
        state = uiState
        secondState = scanning
    }

    /**
     * Constructor whose parameter types require MutableState for the three state slots and State
     * for detail. The caller supplies kind and must pick a branch whose casts accept these slot
     * types.
     */
    constructor(
        subject: Any?,
        state: MutableState<*>?,
        secondState: MutableState<*>?,
        thirdState: MutableState<*>?,
        detail: State<Any?>?,
        action: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.subject = subject
        this.state = state
        this.secondState = secondState
        this.thirdState = thirdState
        this.detail = detail
        this.action = action
    }

    /**
     * Fully untyped constructor: nothing at construction checks that the values suit the chosen
     * kind. A mismatch shows up only as a failed cast inside invoke.
     */
    constructor(
        subject: Any?,
        detail: Any?,
        state: Any?,
        secondState: Any?,
        thirdState: Any?,
        action: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.subject = subject
        this.detail = detail
        this.state = state
        this.secondState = secondState
        this.thirdState = thirdState
        this.action = action
    }

    /**
     * Typed variant for callers whose action slot is a one-argument callback and whose state slot
     * is a MutableState. The remaining slots stay untyped, and kind is again chosen by the caller.
     */
    constructor(
        subject: Any?,
        detail: Any?,
        secondState: Any?,
        thirdState: Any?,
        action: Function1<*, *>?,
        state: MutableState<*>?,
        kind: Int,
    ) {
        this.kind = kind
        this.subject = subject
        this.detail = detail
        this.secondState = secondState
        this.thirdState = thirdState
        this.action = action
        this.state = state
    }

    /**
     * Builds the kind 8 card. renderCard shows title and subtitle in the info row, message as body
     * text and detailText in the info row's content slot. onDismiss drives the left button and
     * onConfirm the right one.
     */
    constructor(
        message: String?,
        title: String?,
        subtitle: String?,
        detailText: String?,
        onDismiss: Function0<*>?,
        onConfirm: Function0<*>?,
    ) {
        kind = 8
        detail = message
        subject = title
        state = subtitle
        secondState = detailText
        thirdState = onDismiss
        action = onConfirm
    }

    /**
     * Draws the kind 8 card: a column padded and spaced by Dimens.medium holding a header row
     * (warning icon plus title), the body text, an info row and a row of two equal-width buttons.
     * It returns Unit whether it drew or skipped.
     */
    private fun renderCard(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        receiver as ColumnScope
        val composer = composerArg as Composer
        // Worked bits for the skip test below: changed = 16 gives 16 and 0x11 = 16, so the card is
        // skipped if x() also returns true. changed = 17 gives 17, so the card is always drawn. A
        // non-numeric third argument fails the cast here.
        val changed = (changedArg as Number).toInt()
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
            (composer as Composer).N()
        } else {
            // The same Dimens.medium value is used both as the column's padding and as the
            // vertical spacing passed to h_2.g for the column policy.
            val companion = androidx.compose.ui.o_2.a
            val medium = Dimens.medium
            val modifier: Modifier = androidx.compose.foundation.layout.b_2.p(companion, medium)
            val columnPolicy = androidx.compose.foundation.layout.q_2.a(
                androidx.compose.foundation.layout.h_2.g(medium),
                androidx.compose.ui.d_2.m, composer, 0
            )
            // hash is captured before the column's setup. After the policy and locals are applied,
            // updateCompoundKeyHash runs only when O is set or H() no longer equals this captured
            // value. The same capture-then-compare pattern is repeated for the header row and the
            // buttons row.
            val composerImpl = composer as Composer
            val hash = composerImpl.P
            val locals = composerImpl.m()
            val columnModifier = androidx.compose.ui.a_2.c(composer, modifier)
            // factory is passed to l when O is true; otherwise h0() is called. All three layouts
            // in the card share this factory and the setter values read below.
            val factory = androidx.compose.ui.node.g_2.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.h0()
            }
            // The setter values are held in locals so that the header and buttons rows can reuse
            // them. Each is paired with the matching policy, locals or modifier through b_2.t.
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.b_2.t(composer, columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.b_2.t(composer, locals, setLocals)
            val setHash = androidx.compose.ui.node.g_2.g
            if (composerImpl.O || composerImpl.H() != hash) {
                CompositionKeys.updateCompoundKeyHash(hash, composerImpl, hash, setHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.d
            androidx.compose.runtime.b_2.t(composer, columnModifier, setModifier)
            val centerVertically = androidx.compose.ui.d_2.k
            // Header row: arrangement h_2.a with vertical centring, taking the plain companion
            // modifier rather than the padded one.
            val headerPolicy = androidx.compose.foundation.layout.k0_2.a(
                androidx.compose.foundation.layout.h_2.a, centerVertically, composer, 48
            )
            val headerHash = composerImpl.P
            val headerLocals = composerImpl.m()
            val headerModifier = androidx.compose.ui.a_2.c(composer, companion)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composer, headerPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.t(composer, headerLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != headerHash) {
                CompositionKeys.updateCompoundKeyHash(headerHash, composerImpl, headerHash, setHash)
            }
            androidx.compose.runtime.b_2.t(composer, headerModifier, setModifier)
            // The warning icon gets Dimens.small padding and an empty content description. Its
            // last value comes from the w member of the scheme returned by k(colorScheme).
            val iconModifier = androidx.compose.foundation.layout.b_2.p(companion, Dimens.small)
            val icon = androidx.datastore.preferences.a_2.B(R.drawable.icon_warning_triangle, 6, composer)
            val colorScheme = androidx.compose.material3.A_2.a
            androidx.compose.material3.l0_2.a(
                icon, "", iconModifier,
                (composerImpl.k(colorScheme) as androidx.compose.material3.y_2).w, composer, 48, 0
            )
            // Title text comes from a string resource; it sits beside the icon inside the header
            // row.
            Texts.title(
                com.google.common.util.concurrent.c_2.C(composer, 2131952650), false, 0L, null, null, composer, 0,
                30
            )
            // The header row's children end here. The body text, info row and buttons that follow
            // belong to the outer column.
            composerImpl.p(true)
            // Body text is the message stored in detail; a non-String value there fails the cast.
            Texts.body(detail as String?, 0, null, 0L, false, null, composer, 0, 62)
            // detailText from secondState is wrapped in TextLambda with tag 2 and becomes the
            // content slot of the info row.
            val rowContent = androidx.compose.runtime.internal.b_2.e(
                -55941201,
                TextLambda(secondState as String?, 2), composer
            )
            // The info row shows the title from subject and the subtitle from state; the two
            // Boolean arguments are passed as false.
            InfoRows.infoRow(
                null, subject as String?, state as String?, false, false, rowContent, null, null, composer, 196608,
                217
            )
            // Buttons row: each button below gets LayoutWeightElement weight 1, so both receive
            // equal shares of the row's width. The gap between them takes Dimens.medium.
            val buttonsModifier = androidx.compose.foundation.layout.o0_2.c(companion, 1.0f)
            val buttonsPolicy = androidx.compose.foundation.layout.k0_2.a(
                androidx.compose.foundation.layout.h_2.g, androidx.compose.ui.d_2.j, composer, 6
            )
            val buttonsHash = composerImpl.P
            val buttonsLocals = composerImpl.m()
            val buttonsRowModifier = androidx.compose.ui.a_2.c(composer, buttonsModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composer, buttonsPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.t(composer, buttonsLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != buttonsHash) {
                CompositionKeys.updateCompoundKeyHash(buttonsHash, composerImpl, buttonsHash, setHash)
            }
            androidx.compose.runtime.b_2.t(composer, buttonsRowModifier, setModifier)
            val dismissStyle = ButtonStyle.Tertiary
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // coerceAtMost(Float.MAX_VALUE) leaves 1.0f unchanged. Both buttons carry the same
            // weight, so neither grows past the other.
            val dismissWeight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val dismissText = com.google.common.util.concurrent.c_2.C(composer, 2131951810)
            composerImpl.T(5004770)
            // onDismiss comes from thirdState. ListActionRunner(onDismiss, 13) is created and
            // handed to e0 only when g(onDismiss) is true or H() returned the empty marker.
            // Otherwise the object H() returned goes to the button unchanged.
            val onDismiss = thirdState as Function0<*>?
            val changedDismiss = composerImpl.g(onDismiss)
            var dismissClick = composerImpl.H()
            val empty = androidx.compose.runtime.j.a
            if (changedDismiss || dismissClick === empty) {
                dismissClick = ListActionRunner(onDismiss, 13)
                composerImpl.e0(dismissClick)
            }
            val dismissClickFn = dismissClick as Function0<*>
            composerImpl.p(false)
            Buttons.button(dismissWeight, dismissStyle, dismissText, false, dismissClickFn, null, composer, 0, 40)
            // Sits between the dismiss and confirm buttons and takes Dimens.medium as its size
            // argument.
            androidx.compose.foundation.layout.b_2.e(
                composer,
                androidx.compose.foundation.layout.o0_2.q(companion, medium)
            )
            // The confirm button mirrors dismiss, but it reads its callback from action, wraps it
            // with tag 14 instead of 13 and uses the Secondary style instead of Tertiary.
            val confirmStyle = ButtonStyle.Secondary
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            val confirmWeight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val confirmText = com.google.common.util.concurrent.c_2.C(composer, 2131952472)
            composerImpl.T(5004770)
            val onConfirm = action as Function0<*>?
            val changedConfirm = composerImpl.g(onConfirm)
            var confirmClick = composerImpl.H()
            if (changedConfirm || confirmClick === empty) {
                confirmClick = ListActionRunner(onConfirm, 14)
                composerImpl.e0(confirmClick)
            }
            val confirmClickFn = confirmClick as Function0<*>
            composerImpl.p(false)
            Buttons.button(confirmWeight, confirmStyle, confirmText, false, confirmClickFn, null, composer, 0, 40)
            // The buttons row and then the outer column end here, in the reverse order they were
            // opened.
            composerImpl.p(true)
            composerImpl.p(true)
        }
        // Unit is returned on both the skipped and the drawn path, and invoke returns it as the
        // kind 8 result.
        return Unit
    }

    /**
     * Every branch casts p2 to Composer and p3 to Number, so other argument types throw
     * ClassCastException. The expected p1 depends on kind: a scope of type f0_2 for 0,
     * PaddingValues for 1, 2, 3 and 5, RowScope for 4 and 6, AnimatedVisibilityScope for 7, and
     * ColumnScope for 8 and the default. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Values shared by the branches: start is the horizontal alignment handed to column
        // policies, companion is the base Modifier most chains start from, and empty is the marker
        // that H() results are compared against.
        val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.d_2.m
        val companion = androidx.compose.ui.o_2.a
        val empty = androidx.compose.runtime.j.a
        return when (kind) {
            // Kind 0 is a text field with a dropdown of filter options. subject holds the
            // FilterDropdownState, thirdState the typed query, state the expanded flag,
            // secondState the focus target, detail the field text argument and action the
            // FocusManager.
            0 -> {
                val scope = p1 as androidx.compose.material3.f0_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Adds the receiver's changed bit when the caller did not supply it.
                val dirty = if ((changed and 6) == 0) {
                    // When bit 8 of changed is clear, the receiver is checked with g, otherwise
                    // with i. A true result adds bit 4 to changed, and a false result adds bit 2.
                    changed or (if (if ((changed and 8) == 0) (composer as Composer).g(scope)
                    else (composer as Composer).i(scope)) 4 else 2)
                } else {
                    changed
                }
                // Example: changed = 0 with g(scope) true gives dirty = 4, and 4 and 0x13 = 0, so
                // the field is drawn. changed = 16 with g false gives dirty = 18, and 18 and 0x13
                // = 18, so drawing is skipped if x() is also true.
                if ((dirty and 0x13) == 18 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val fieldModifier = scope.b(androidx.compose.foundation.layout.o0_2.c(companion, 1.0f))
                    val composerImpl = composer as Composer
                    composerImpl.T(-1351185404)
                    // StateValueSetter(secondState, 2) is created only when H() returns the empty
                    // marker. No change check is made on secondState, so the first instance built
                    // stays in use.
                    var focusHandler = composerImpl.H()
                    if (focusHandler === empty) {
                        focusHandler = StateValueSetter(secondState as MutableState<*>, 2)
                        composerImpl.e0(focusHandler)
                    }
                    val onFocusChanged = focusHandler as Function1<*, *>
                    composerImpl.p(false)
                    val focusModifier = androidx.compose.ui.focus.b_2.i(fieldModifier, onFocusChanged)
                    val dropdownState = subject as FilterDropdownState
                    val selected = dropdownState.selected
                    val query: State<Any?> = thirdState as MutableState<*>
                    // Example: with no selected option and query value "ab", the field shows "ab".
                    // Once an option is selected, its label replaces the query text even though
                    // the query value itself is left as it was.
                    val text: String? = selected?.label ?: query.getValue() as String?
                    composerImpl.T(-1351180760)
                    val changedState = composerImpl.g(dropdownState)
                    var onValueChange = composerImpl.H()
                    if (changedState || onValueChange === empty) {
                        // Typed text goes to TextChangeHandler, which captures both the dropdown
                        // state and the query state. It is rebuilt only when g(dropdownState) is
                        // true or H() gave the empty marker.
                        onValueChange = TextChangeHandler(10, dropdownState, query)
                        composerImpl.e0(onValueChange)
                    }
                    val onValueChangeFn = onValueChange as Function1<*, *>
                    composerImpl.p(false)
                    val trailingIcon = FilterComposableSingletons.trailingIcon
                    // detail must be a String or null; it fills the field's text-valued argument.
                    // The trailing icon is the shared FilterComposableSingletons.trailingIcon, and
                    // focusModifier carries the focus callback.
                    TextFields.outlinedField(
                        text, onValueChangeFn, null, false, detail as String?, null, false, null, trailingIcon, null,
                        null, focusModifier, null, null, null, composerImpl, 100663296, 0, 30444
                    )
                    // The menu's visibility comes from the Boolean in state; a non-Boolean value
                    // there fails the cast. Its modifier is taken from the same scope as the
                    // field.
                    val expandedState = state as MutableState<*>
                    val expanded = expandedState.getValue() as Boolean
                    val popupProperties = androidx.compose.ui.window.q_2(false, 14)
                    val menuModifier = androidx.compose.material3.f0_2.a(scope)
                    composerImpl.T(-1351165257)
                    val changedExpanded = composerImpl.g(expandedState)
                    var onDismiss = composerImpl.H()
                    if (changedExpanded || onDismiss === empty) {
                        // The menu's dismiss callback is StateToggle over the expanded state with
                        // tag 14. It is rebuilt only when g(expandedState) is true or H() gave the
                        // empty marker.
                        onDismiss = StateToggle(expandedState, 14)
                        composerImpl.e0(onDismiss)
                    }
                    val onDismissFn = onDismiss as Function0<*>
                    composerImpl.p(false)
                    // action must hold a FocusManager or null for this kind. It is passed into
                    // DropdownMenuContent together with the dropdown state, and that object forms
                    // the menu's content slot.
                    androidx.compose.material3.f_2.a(
                        expanded, onDismissFn, menuModifier, 0L, null, popupProperties, null, 0L,
                        0.0f, 0.0f, null,
                        androidx.compose.runtime.internal.b_2.e(
                            1876273076,
                            DropdownMenuContent(6, dropdownState, action as androidx.compose.ui.focus.FocusManager?), composerImpl
                        ), composerImpl, 196608, 48, 2008
                    )
                }
                Unit
            }
            // Kind 1 draws the counts screen under scaffold padding and picks one of four layouts
            // from the CountsUiState in state. A null or unrecognised state reaches the last
            // branch and throws through noWhenBranchMatched.
            1 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same dirty-bit rule as kind 0, except that only g(padding) is consulted and bit
                // 8 is never examined.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as Composer).g(padding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // state must hold a CountsUiState or null; the four singletons below are
                    // compared by equality.
                    val value = (state as MutableState<*>).getValue() as CountsUiState?
                    val isEmpty = value == CountsEmpty.INSTANCE
                    val viewModel = subject as CountsListViewModel?
                    if (isEmpty) {
                        // CountsEmpty draws the title, message, image and button screen. Its
                        // button calls ViewModelAction(viewModel, 0), which is rebuilt when
                        // i(viewModel) is true or H() gave the empty marker.
                        val composerImpl = composer as Composer
                        composerImpl.T(-1095439206)
                        val title = com.google.common.util.concurrent.c_2.C(composerImpl, 2131952320)
                        val message = com.google.common.util.concurrent.c_2.C(composerImpl, 2131952319)
                        val image = androidx.datastore.preferences.a_2.B(2131230977, 6, composerImpl)
                        val buttonText = com.google.common.util.concurrent.c_2.C(composerImpl, R.string.action_try_again)
                        composerImpl.T(5004770)
                        val changedViewModel = composerImpl.i(viewModel)
                        var onClick = composerImpl.H()
                        if (changedViewModel || onClick === empty) {
                            onClick = ViewModelAction(viewModel, 0)
                            composerImpl.e0(onClick)
                        }
                        val onClickFn = onClick as Function0<*>
                        composerImpl.p(false)
                        io.ktor.util.pipeline.h_2.b(title, message, image, buttonText, onClickFn, composerImpl, 0)
                        composerImpl.p(false)
                    } else if (value == CountsContent.INSTANCE) {
                        // CountsContent draws a column padded by the scaffold padding. It shows
                        // the list when counts has items, and otherwise a saving indicator or an
                        // empty state depending on the loading flag.
                        val composerImpl = composer as Composer
                        composerImpl.T(-1094833156)
                        val modifier = androidx.compose.foundation.layout.b_2.o(companion, padding)
                        val columnPolicy = androidx.compose.foundation.layout.q_2.a(
                            androidx.compose.foundation.layout.h_2.c, start, composerImpl, 0
                        )
                        val hash = composerImpl.P
                        val locals = composerImpl.m()
                        val columnModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
                        val factory = androidx.compose.ui.node.g_2.b
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(factory)
                        } else {
                            composerImpl.h0()
                        }
                        androidx.compose.runtime.b_2.t(composerImpl, columnPolicy, androidx.compose.ui.node.g_2.f)
                        androidx.compose.runtime.b_2.t(composerImpl, locals, androidx.compose.ui.node.g_2.e)
                        val setHash = androidx.compose.ui.node.g_2.g
                        if (composerImpl.O || composerImpl.H() != hash) {
                            CompositionKeys.updateCompoundKeyHash(hash, composerImpl, hash, setHash)
                        }
                        androidx.compose.runtime.b_2.t(composerImpl, columnModifier, androidx.compose.ui.node.g_2.d)
                        val countsState: State<Any?> = secondState as MutableState<*>
                        val counts = countsState.getValue() as ImmutableList<*>?
                        val loadingState: State<Any?> = thirdState as MutableState<*>
                        // Example: counts = [] with loading true shows the action_saving text.
                        // counts = [] with loading false shows the empty state. A null counts
                        // value takes the same path as an empty one, and one or more items show
                        // countList.
                        if (counts != null && !counts.isEmpty()) {
                            composerImpl.T(-2022575178)
                            // secondState is read again here. If the value is null at this read,
                            // the persistentListOf fallback supplies an empty list instead of
                            // failing.
                            val current = countsState.getValue() as ImmutableList<*>?
                            val list: ImmutableList<*> = current ?: persistentListOf<Any?>()
                            val loading = loadingState.getValue() as Boolean
                            composerImpl.T(5004770)
                            val changedViewModel = composerImpl.i(viewModel)
                            var onRefresh = composerImpl.H()
                            if (changedViewModel || onRefresh === empty) {
                                // Refresh uses ViewModelAction tag 1, while the empty-screen
                                // button uses tag 0. Both are rebuilt only when i(viewModel) is
                                // true or H() gave the empty marker.
                                onRefresh = ViewModelAction(viewModel, 1)
                                composerImpl.e0(onRefresh)
                            }
                            val onRefreshFn = onRefresh as Function0<*>
                            composerImpl.p(false)
                            composerImpl.T(5004770)
                            val onItemClick = action as Function1<*, *>?
                            val changedClick = composerImpl.g(onItemClick)
                            var itemClick = composerImpl.H()
                            if (changedClick || itemClick === empty) {
                                // ItemClickAdapter wraps the item callback from action and is
                                // rebuilt when g(onItemClick) is true.
                                itemClick = ItemClickAdapter(onItemClick)
                                composerImpl.e0(itemClick)
                            }
                            val itemClickFn = itemClick as Function1<*, *>
                            composerImpl.p(false)
                            CountsScreens.countList(list, loading, onRefreshFn, itemClickFn, composerImpl, 0)
                            composerImpl.p(false)
                        } else {
                            composerImpl.T(-2023368778)
                            // With no items, the loading flag decides between the saving indicator
                            // and the empty state; thirdState must hold a Boolean.
                            if (loadingState.getValue() as Boolean) {
                                composerImpl.T(-2023347667)
                                org.slf4j.helpers.c_2.c(
                                    com.google.common.util.concurrent.c_2.C(composerImpl, R.string.action_saving),
                                    true, composerImpl, 48
                                )
                                composerImpl.p(false)
                            } else {
                                composerImpl.T(-2023187831)
                                // The empty state receives three resource strings and two images,
                                // including R.drawable.ic_empty_state.
                                Texts.emptyState(
                                    com.google.common.util.concurrent.c_2.C(composerImpl, 2131951845),
                                    androidx.datastore.preferences.a_2.B(2131230934, 6, composerImpl),
                                    com.google.common.util.concurrent.c_2.C(composerImpl, 2131951843),
                                    androidx.datastore.preferences.a_2.B(R.drawable.ic_empty_state, 6, composerImpl),
                                    com.google.common.util.concurrent.c_2.C(composerImpl, 2131951844), composerImpl, 0
                                )
                                composerImpl.p(false)
                            }
                            composerImpl.p(false)
                        }
                        // The column and then this branch end here, after whichever of the list,
                        // indicator or empty state was drawn.
                        composerImpl.p(true)
                        composerImpl.p(false)
                    } else if (value == CountsError.INSTANCE) {
                        // CountsError reuses the Empty layout with error strings and a retry
                        // label. Its button wraps the retry callback from detail in
                        // CountClickAction with tag 1, rebuilt when g(onRetry) is true.
                        val composerImpl = composer as Composer
                        composerImpl.T(-1093394136)
                        val title = com.google.common.util.concurrent.c_2.C(composerImpl, 2131952122)
                        val message = com.google.common.util.concurrent.c_2.C(composerImpl, 2131952123)
                        val image = androidx.datastore.preferences.a_2.B(2131230982, 6, composerImpl)
                        val buttonText = com.google.common.util.concurrent.c_2.C(composerImpl, R.string.retry)
                        composerImpl.T(5004770)
                        val onRetry = detail as Function0<*>?
                        val changedRetry = composerImpl.g(onRetry)
                        var onClick = composerImpl.H()
                        if (changedRetry || onClick === empty) {
                            onClick = CountClickAction(onRetry, 1)
                            composerImpl.e0(onClick)
                        }
                        val onClickFn = onClick as Function0<*>
                        composerImpl.p(false)
                        io.ktor.util.pipeline.h_2.b(title, message, image, buttonText, onClickFn, composerImpl, 0)
                        composerImpl.p(false)
                    } else {
                        // Only CountsLoading reaches the drawing below; a null state or any other
                        // value throws from noWhenBranchMatched before anything is drawn.
                        if (value != CountsLoading.INSTANCE) {
                            throw ComposeErrors.noWhenBranchMatched(657399764, composer as Composer, false)
                        }
                        val composerImpl = composer as Composer
                        composerImpl.T(-1092901298)
                        // The loading screen shows the action_saving string with true, the same
                        // call the Content branch makes while its list is empty and loading.
                        org.slf4j.helpers.c_2.c(
                            com.google.common.util.concurrent.c_2.C(composerImpl, R.string.action_saving), true, composerImpl,
                            48
                        )
                        composerImpl.p(false)
                    }
                }
                Unit
            }
            // Kind 2 is the customer form in a column padded by the scaffold padding and
            // Dimens.medium and spaced by Dimens.medium. It holds four fields bound to
            // CustomerFormState, followed by a clickable row with a label and the form's
            // expandIcon.
            2 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as Composer).g(padding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val rowCompanion = androidx.compose.ui.o_2.a
                    val modifier = androidx.compose.foundation.layout.b_2.o(rowCompanion, padding)
                    val medium = Dimens.medium
                    val scrollModifier = androidx.compose.foundation.g_2.m(
                        androidx.compose.foundation.layout.b_2.l(
                            androidx.compose.foundation.layout.b_2.p(modifier, medium)
                        ), androidx.compose.foundation.g_2.l(composer), true
                    )
                    val columnPolicy = androidx.compose.foundation.layout.q_2.a(
                        androidx.compose.foundation.layout.h_2.g(medium), start, composer, 0
                    )
                    val composerImpl = composer as Composer
                    val hash = composerImpl.P
                    val locals = composerImpl.m()
                    val columnModifier = androidx.compose.ui.a_2.c(composer, scrollModifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.b_2.t(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.b_2.t(composer, locals, setLocals)
                    val setHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.H() != hash) {
                        CompositionKeys.updateCompoundKeyHash(hash, composerImpl, hash, setHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.b_2.t(composer, columnModifier, setModifier)
                    val firstNameField = FirstNameField.INSTANCE
                    // subject must be the CustomerFormState. detail, state, secondState and
                    // thirdState hold the change callbacks for first name, last name, email and
                    // mobile in that order, and action holds the row click.
                    val form = subject as CustomerFormState
                    val firstName = form.firstName
                    composerImpl.T(5004770)
                    val onFirstNameChange = detail as Function1<*, *>?
                    val changedFirstName = composerImpl.g(onFirstNameChange)
                    var firstNameCallback = composerImpl.H()
                    if (changedFirstName || firstNameCallback === empty) {
                        // Each field's callback is wrapped in ValueForwarder with its own tag, 12
                        // to 15. Each wrapper is rebuilt only when g reports that its own callback
                        // changed or H() gave the empty marker.
                        firstNameCallback = ValueForwarder(onFirstNameChange, 12)
                        composerImpl.e0(firstNameCallback)
                    }
                    val firstNameCallbackFn = firstNameCallback as Function1<*, *>
                    composerImpl.p(false)
                    // All four fields go through the same helper with their field singleton, the
                    // current value from the form and the wrapped callback.
                    androidx.datastore.preferences.a_2.d(firstNameField, firstName, firstNameCallbackFn, composer, 6)
                    val lastNameField = LastNameField.INSTANCE
                    composerImpl.T(5004770)
                    val onLastNameChange = state as Function1<*, *>?
                    val changedLastName = composerImpl.g(onLastNameChange)
                    var lastNameCallback = composerImpl.H()
                    if (changedLastName || lastNameCallback === empty) {
                        lastNameCallback = ValueForwarder(onLastNameChange, 13)
                        composerImpl.e0(lastNameCallback)
                    }
                    val lastNameCallbackFn = lastNameCallback as Function1<*, *>
                    composerImpl.p(false)
                    androidx.datastore.preferences.a_2.d(lastNameField, form.lastName, lastNameCallbackFn, composer, 6)
                    val emailField = EmailField.INSTANCE
                    composerImpl.T(5004770)
                    val onEmailChange = secondState as Function1<*, *>?
                    val changedEmail = composerImpl.g(onEmailChange)
                    var emailCallback = composerImpl.H()
                    if (changedEmail || emailCallback === empty) {
                        emailCallback = ValueForwarder(onEmailChange, 14)
                        composerImpl.e0(emailCallback)
                    }
                    val emailCallbackFn = emailCallback as Function1<*, *>
                    composerImpl.p(false)
                    androidx.datastore.preferences.a_2.d(emailField, form.email, emailCallbackFn, composer, 6)
                    val mobileField = MobileField.INSTANCE
                    composerImpl.T(5004770)
                    val onMobileChange = thirdState as Function1<*, *>?
                    val changedMobile = composerImpl.g(onMobileChange)
                    var mobileCallback = composerImpl.H()
                    if (changedMobile || mobileCallback === empty) {
                        mobileCallback = ValueForwarder(onMobileChange, 15)
                        composerImpl.e0(mobileCallback)
                    }
                    val mobileCallbackFn = mobileCallback as Function1<*, *>
                    composerImpl.p(false)
                    androidx.datastore.preferences.a_2.d(mobileField, form.mobile, mobileCallbackFn, composer, 6)
                    val arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.h_2.g
                    val centerVertically = androidx.compose.ui.d_2.k
                    composerImpl.T(1849434622)
                    // UiLambdas(26) captures nothing from this object, so it is created once when
                    // H() returns the empty marker and never rebuilt.
                    var semanticsBlock = composerImpl.H()
                    if (semanticsBlock === empty) {
                        semanticsBlock = UiLambdas(26)
                        composerImpl.e0(semanticsBlock)
                    }
                    val semanticsFn = semanticsBlock as Function1<*, *>
                    composerImpl.p(false)
                    val semanticsModifier = androidx.compose.ui.semantics.o_2.b(rowCompanion, true, semanticsFn)
                    composerImpl.T(5004770)
                    val onRowClick = action as Function0<*>?
                    val changedRowClick = composerImpl.g(onRowClick)
                    var rowClick = composerImpl.H()
                    if (changedRowClick || rowClick === empty) {
                        // The row click wraps action in CreateActionCallback with tag 1 and is
                        // rebuilt when g(onRowClick) is true.
                        rowClick = CreateActionCallback(onRowClick, 1)
                        composerImpl.e0(rowClick)
                    }
                    val rowClickFn = rowClick as Function0<*>
                    composerImpl.p(false)
                    // The click is applied on top of the semantics modifier, so the merged
                    // semantics and the click apply to the whole row.
                    val clickableModifier = androidx.compose.foundation.l_2.c(semanticsModifier, false, null, rowClickFn, 7)
                    val rowPolicy = androidx.compose.foundation.layout.k0_2.a(arrangement, centerVertically, composer, 54)
                    val rowHash = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowModifier = androidx.compose.ui.a_2.c(composer, clickableModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.t(composer, rowLocals, setLocals)
                    if (composerImpl.O || composerImpl.H() != rowHash) {
                        CompositionKeys.updateCompoundKeyHash(rowHash, composerImpl, rowHash, setHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, rowModifier, setModifier)
                    val label = com.google.common.util.concurrent.c_2.C(composer, 2131952439)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The label carries weight 1, so it takes the row's width left over after the
                    // expand icon, which keeps the icon at the row's end.
                    Texts.label(
                        label, 0, null, 0L,
                        LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), composer,
                        0, 14
                    )
                    val iconModifier = androidx.compose.foundation.layout.b_2.t(rowCompanion, medium, 0.0f, 0.0f, 0.0f, 14)
                    androidx.compose.material3.F1_2.a(
                        form.expandIcon, null, iconModifier, null, false, null, null, composer, 48,
                        120
                    )
                    // The row and then the form column end here.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                Unit
            }
            // Kind 3 is customer search: a headline, a search field whose active flag lives in
            // state, and a lazy list of matching customers.
            3 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as Composer).g(padding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val rowArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.h_2.a
                    val spacing: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
                        androidx.compose.foundation.layout.h_2.g(Dimens.small)
                    val modifier = androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.layout.b_2.p(companion, Dimens.medium), padding
                    )
                    val columnPolicy = androidx.compose.foundation.layout.q_2.a(spacing, start, composer, 0)
                    val composerImpl = composer as Composer
                    val hash = composerImpl.P
                    val locals = composerImpl.m()
                    val columnModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    val factory = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.t(composer, locals, androidx.compose.ui.node.g_2.e)
                    val setHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.H() != hash) {
                        CompositionKeys.updateCompoundKeyHash(hash, composerImpl, hash, setHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, columnModifier, androidx.compose.ui.node.g_2.d)
                    Texts.headline(
                        com.google.common.util.concurrent.c_2.C(composer, R.string.customer_search_title), 0, null, 0L, 0, false,
                        null, composer, 0, 126
                    )
                    // state must hold a Boolean MutableState. StateValueSetter(activeState, 6)
                    // writes into it and is created only once, when H() returns the empty marker.
                    val activeState = state as MutableState<*>
                    val active = activeState.getValue() as Boolean
                    val placeholder = com.google.common.util.concurrent.c_2.C(composer, R.string.customer_search_hint)
                    composerImpl.T(5004770)
                    var onActiveChange = composerImpl.H()
                    if (onActiveChange === empty) {
                        onActiveChange = StateValueSetter(activeState, 6)
                        composerImpl.e0(onActiveChange)
                    }
                    val onActiveChangeFn = onActiveChange as Function1<*, *>
                    composerImpl.p(false)
                    // subject is the query-change callback and detail the current query text; both
                    // go straight to searchField.
                    val onQueryChange = subject as Function1<*, *>?
                    val query = detail as String?
                    SearchFields.searchField(onQueryChange, onActiveChangeFn, active, query, null, placeholder, composer, 48, 16)
                    val listState = androidx.compose.foundation.lazy.u_2.a(0, 3, composer)
                    composerImpl.T(-1224400529)
                    // The four g results are or-ed together, so a change in any one of query,
                    // base, the customer click or the add-customer callback rebuilds
                    // CustomerListItems.
                    val changedQuery = composerImpl.g(query)
                    val base = secondState as SearchCustomerBase?
                    val changedBase = changedQuery or composerImpl.g(base)
                    val onCustomerClick = thirdState as Function1<*, *>?
                    val changedClick = changedBase or composerImpl.g(onCustomerClick)
                    val onAddCustomer = action as Function1<*, *>?
                    val changedAll = changedClick or composerImpl.g(onAddCustomer)
                    var listContent = composerImpl.H()
                    if (changedAll || listContent === empty) {
                        // CustomerListItems receives the query, the SearchCustomerBase and both
                        // callbacks, and it supplies the lazy list's content.
                        listContent = CustomerListItems(query, base, onCustomerClick, onAddCustomer)
                        composerImpl.e0(listContent)
                    }
                    val listContentFn = listContent as Function1<*, *>
                    composerImpl.p(false)
                    androidx.compose.foundation.lazy.b_2.a(
                        null, listState, null, false, null, null, null, false, null,
                        listContentFn, composer, 0, 509
                    )
                    composerImpl.p(true)
                }
                Unit
            }
            // Kind 4 draws app-bar actions for the pick-and-pack tabs. Nothing is drawn unless
            // state holds true. Tab 0 with thirdState true shows a primary button, tab 1 shows an
            // outlet selector, and any other case draws nothing.
            4 -> {
                p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else if ((state as MutableState<*>).getValue() as Boolean) {
                    val tabState: State<Any?> = secondState as MutableState<*>
                    // Example: tab index 0 with thirdState false fails this test. The next test
                    // reads the tab value 0, which is not 1, so nothing is drawn. The second test
                    // reads secondState directly and needs a numeric value.
                    if (PickAndPackScreenKt.selectedTabIndex(tabState) == 0 &&
                        (thirdState as MutableState<*>).getValue() as Boolean
                    ) {
                        val composerImpl = composer as Composer
                        composerImpl.T(921302017)
                        val style = ButtonStyle.Primary
                        val label = com.google.common.util.concurrent.c_2.C(composerImpl, 2131951886)
                        val size = ButtonSize.Small
                        val modifier = androidx.compose.foundation.layout.b_2.r(companion, Dimens.medium, 0.0f, 2)
                        composerImpl.T(5004770)
                        // subject is the select callback. CallbackInvoker(onSelect, 1) is rebuilt
                        // when g(onSelect) is true, and the small Primary button calls it.
                        val onSelect = subject as Function1<*, *>?
                        val changedCallback = composerImpl.g(onSelect)
                        var onClick = composerImpl.H()
                        if (changedCallback || onClick === empty) {
                            onClick = CallbackInvoker(onSelect, 1)
                            composerImpl.e0(onClick)
                        }
                        val onClickFn = onClick as Function0<*>
                        composerImpl.p(false)
                        AppBarButtons.button(modifier, style, label, size, false, onClickFn, composerImpl, 0, 48)
                        composerImpl.p(false)
                    } else if ((tabState.getValue() as Number).toInt() == 1) {
                        val composerImpl = composer as Composer
                        composerImpl.T(921943996)
                        composerImpl.T(1849434622)
                        // menuState is a MutableState created with false on first use and kept
                        // afterwards. It controls the outlet menu locally and is not stored in any
                        // slot.
                        var menuState = composerImpl.H()
                        if (menuState === empty) {
                            menuState = androidx.compose.runtime.b_2.l(false)
                            composerImpl.e0(menuState)
                        }
                        val expandedState = menuState as MutableState<*>
                        composerImpl.p(false)
                        val selectionState: State<Any?> = detail as MutableState<*>
                        // detail must hold an OutletSelectionState. The chosen outlet's name
                        // titles the action; when no outlet is set, a string resource is used
                        // instead.
                        val outlet = (selectionState.getValue() as OutletSelectionState).outlet
                        val outletName: String? = if (outlet != null) {
                            outlet.name
                        } else {
                            null
                        }
                        composerImpl.T(1276669826)
                        val title = outletName ?: com.google.common.util.concurrent.c_2.C(composerImpl, 2131952513)
                        composerImpl.p(false)
                        val modifier = androidx.compose.animation.q_2.a(companion, null, 3)
                        composerImpl.T(5004770)
                        var onOpen = composerImpl.H()
                        if (onOpen === empty) {
                            // The open and dismiss callbacks are both StateResetAction over the
                            // local menu state, with tags 16 and 17. Each is created once.
                            onOpen = StateResetAction(expandedState, 16)
                            composerImpl.e0(onOpen)
                        }
                        val onOpenFn = onOpen as Function0<*>
                        composerImpl.p(false)
                        AppBarActions.action(onOpenFn, title, modifier, false, false, composerImpl, 6, 56)
                        val expanded = expandedState.getValue() as Boolean
                        composerImpl.T(5004770)
                        var onDismiss = composerImpl.H()
                        if (onDismiss === empty) {
                            onDismiss = StateResetAction(expandedState, 17)
                            composerImpl.e0(onDismiss)
                        }
                        val onDismissFn = onDismiss as Function0<*>
                        composerImpl.p(false)
                        // action must be the FulfillmentsListViewModel. The menu content receives
                        // it together with the selection state and the local expanded state, so
                        // choosing an outlet can update both.
                        androidx.compose.material3.f_2.a(
                            expanded, onDismissFn, null, 0L, null, null, null,
                            (composerImpl.k(androidx.compose.material3.A_2.a) as androidx.compose.material3.y_2).p,
                            0.0f, 0.0f, null,
                            androidx.compose.runtime.internal.b_2.e(
                                1392867971,
                                ComposeContentLambda(
                                    selectionState, 3,
                                    action as FulfillmentsListViewModel?, expandedState
                                ), composerImpl
                            ), composerImpl, 48, 48,
                            1916
                        )
                        composerImpl.p(false)
                    } else {
                        // Tab values other than 0 and 1, or tab 0 with thirdState false, draw
                        // nothing in the app bar.
                        val composerImpl = composer as Composer
                        composerImpl.T(924095675)
                        composerImpl.p(false)
                    }
                }
                Unit
            }
            // Kind 5 draws the transfer pack info. state's value must be
            // TransferPackInfoUiState.Count; a null value or any other subtype fails the cast and
            // throws.
            5 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as Composer).g(padding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val modifier = androidx.compose.foundation.layout.b_2.o(companion, padding)
                    val value = (state as MutableState<*>).getValue() as TransferPackInfoUiState?
                    val count = value as TransferPackInfoUiState.Count
                    // subject must be a PackingViewModel. It is passed both as the handler and
                    // through its packingState, along with the scanning flag from secondState and
                    // the three callbacks from detail, thirdState and action.
                    val viewModel = subject as PackingViewModel
                    val scanning = (secondState as MutableState<*>).getValue() as Boolean
                    val onCountChange = detail as Function2<*, *, *>?
                    TransferComposables.packInfoContent(
                        modifier, count, viewModel.packingState, scanning, viewModel, onCountChange,
                        thirdState as Function1<*, *>?, action as Function0<*>?, composer,
                        0
                    )
                }
                Unit
            }
            // Kind 6 draws a single app-bar action that runs the variant confirm callback.
            6 -> {
                p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    val label = com.google.common.util.concurrent.c_2.C(composer, R.string.count_due_date_cancel)
                    // The action is enabled only when all three conditions hold: the variant state
                    // is VariantLoaded, the secondState list is not empty, and thirdState is
                    // false. Example: loaded with two entries but thirdState true gives a disabled
                    // action.
                    val enabled = ((state as MutableState<*>).getValue() as VariantViewState?) is VariantLoaded &&
                        !((secondState as MutableState<*>).getValue() as ImmutableList<*>).isEmpty() &&
                        !((thirdState as MutableState<*>).getValue() as Boolean)
                    val composerImpl = composer as Composer
                    composerImpl.T(-1746271574)
                    // VariantConfirmAction captures the view model, detail and action with tag 0.
                    // Only i(viewModel) and the empty marker decide whether it is rebuilt.
                    val viewModel = subject as AdjustVariantInventoryViewModel?
                    val changedViewModel = composerImpl.i(viewModel)
                    var onConfirm = composerImpl.H()
                    if (changedViewModel || onConfirm === empty) {
                        onConfirm = VariantConfirmAction(
                            viewModel, detail as State<Any?>?,
                            action as MutableState<*>?, 0
                        )
                        composerImpl.e0(onConfirm)
                    }
                    val onConfirmFn = onConfirm as Function0<*>
                    composerImpl.p(false)
                    AppBarActions.action(onConfirmFn, label, null, enabled, false, composerImpl, 24576, 36)
                }
                Unit
            }
            // Kind 7 is a product options sheet. p3 is cast but never tested, so this branch
            // always draws. It shows a full-width column with the product header, two action rows
            // and an entry type selector, separated by dividers.
            7 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val modifier = androidx.compose.foundation.layout.o0_2.c(companion, 1.0f)
                val columnPolicy = androidx.compose.foundation.layout.q_2.a(
                    androidx.compose.foundation.layout.h_2.c, start, composer, 0
                )
                val composerImpl = composer as Composer
                val hash = composerImpl.P
                val locals = composerImpl.m()
                val columnModifier = androidx.compose.ui.a_2.c(composer, modifier)
                val factory = androidx.compose.ui.node.g_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.b_2.t(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.b_2.t(composer, locals, androidx.compose.ui.node.g_2.e)
                val setHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.O || composerImpl.H() != hash) {
                    CompositionKeys.updateCompoundKeyHash(hash, composerImpl, hash, setHash)
                }
                androidx.compose.runtime.b_2.t(composer, columnModifier, androidx.compose.ui.node.g_2.d)
                // subject must be the LightBoxProductWithQuantity. Its product supplies the title
                // and subtitle, detail the card config and secondState a callback passed to the
                // header.
                val item = subject as LightBoxProductWithQuantity
                val product = item.product
                ProductHeader.content(
                    product.title(), product.subtitle(), detail as ProductCardConfig?,
                    secondState as Function1<*, *>?, true, composer, 24648
                )
                Dividers.divider(null, composer, 0, 1)
                val firstLabel = ListRows.text(PrimaryOptionText.INSTANCE, composer)
                composerImpl.T(-1746271574)
                // Both action rows capture viewModel, item and onEdit and differ only in
                // ProductEditCallback's last argument, 0 or 1. Each row is rebuilt when any of
                // those three changes.
                val viewModel = thirdState as AddProductViewModel?
                val changedFirst = composerImpl.i(viewModel) or composerImpl.i(item)
                val onEdit = action as Function1<*, *>?
                val changedFirstAll = changedFirst or composerImpl.g(onEdit)
                var firstClick = composerImpl.H()
                if (changedFirstAll || firstClick === empty) {
                    firstClick = ProductEditCallback(viewModel, item, onEdit, 0)
                    composerImpl.e0(firstClick)
                }
                val firstClickFn = firstClick as Function0<*>
                composerImpl.p(false)
                ListRows.actionRow(firstLabel, firstClickFn, composer, 0)
                Dividers.divider(null, composer, 0, 1)
                val secondLabel = ListRows.text(SecondaryOptionText.INSTANCE, composer)
                composerImpl.T(-1746271574)
                val changedSecond = composerImpl.i(viewModel) or composerImpl.i(item) or composerImpl.g(onEdit)
                var secondClick = composerImpl.H()
                if (changedSecond || secondClick === empty) {
                    secondClick = ProductEditCallback(viewModel, item, onEdit, 1)
                    composerImpl.e0(secondClick)
                }
                val secondClickFn = secondClick as Function0<*>
                composerImpl.p(false)
                ListRows.actionRow(secondLabel, secondClickFn, composer, 0)
                Dividers.divider(null, composer, 0, 1)
                composerImpl.T(-1746271574)
                val changedThird = composerImpl.i(viewModel) or composerImpl.i(item)
                var onEntryTypeSelect = composerImpl.H()
                if (changedThird || onEntryTypeSelect === empty) {
                    // SelectEntryTypeAction also captures state, but it is rebuilt only when
                    // viewModel or item changes.
                    onEntryTypeSelect = SelectEntryTypeAction(viewModel, item, state as MutableState<*>?, 1)
                    composerImpl.e0(onEntryTypeSelect)
                }
                val onEntryTypeSelectFn = onEntryTypeSelect as Function1<*, *>
                composerImpl.p(false)
                // The selector shows the item's current entryType, and its choices go to the
                // callback built above.
                AddProductToListScreenKt.entryTypeSelector(item.entryType, onEntryTypeSelectFn, composer, 0)
                composerImpl.p(true)
                Unit
            }
            // Kind 8 passes the three arguments through to renderCard unchanged.
            8 -> renderCard(p1, p2, p3)
            else -> {
                // The default branch draws one menu item per entry in subject. detail is the value
                // to match, secondState the selected option or null, thirdState the highlight
                // Modifier, action the select callback and state the holder passed to every click.
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    (composer as Composer).N()
                } else {
                    // subject must be a List, and each entry is cast to DropdownOption. An empty
                    // list draws no items, and any other element type throws.
                    for (entry in subject as List<*>) {
                        val option = entry as DropdownOption
                        val matches = option.value == (detail as String?)
                        // && binds before ||. With detail = "b" and nothing selected, the option
                        // whose value is "b" gets thirdState. Once option "a" is selected, only
                        // "a" gets it, even though "b" still matches.
                        val selected = secondState as DropdownOption?
                        // The selected option, or the matching one when nothing is selected, gets the highlight modifier.
                        val itemModifier = if (matches && selected == null || selected == option) {
                            thirdState as androidx.compose.ui.Modifier
                        } else {
                            companion
                        }
                        val text = androidx.compose.runtime.internal.b_2.e(
                            100090653,
                            DropdownOptionText(option, 0), composer
                        )
                        val composerImpl = composer as Composer
                        composerImpl.T(-1746271574)
                        val onSelect = action as Function1<*, *>?
                        val changedSelect = composerImpl.g(onSelect) or composerImpl.g(option)
                        var onClick = composerImpl.H()
                        if (changedSelect || onClick === empty) {
                            // DropdownOptionSelect is built per option and rebuilt when
                            // g(onSelect) or g(option) is true. Every item shares the same state
                            // holder.
                            onClick = DropdownOptionSelect(onSelect, option, state as MutableState<*>?, 0)
                            composerImpl.e0(onClick)
                        }
                        val onClickFn = onClick as Function0<*>
                        composerImpl.p(false)
                        // Each item passes its text content, click object and chosen modifier to
                        // the menu item call.
                        androidx.compose.material3.f_2.b(
                            text, onClickFn, itemModifier, null, null, false, null, null, null,
                            composerImpl, 6, 504
                        )
                    }
                }
                // Unit is returned whether the items were drawn or skipped.
                Unit
            }
        }
    }
}
