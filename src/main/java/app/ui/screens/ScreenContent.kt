/*
 * Draws many small Compose screen pieces from one Function3 object: the integer variant picks the
 * piece, and the two untyped slots, data and extra, carry that piece's inputs. invoke takes three
 * arguments: the first is PaddingValues, tab positions or unused, the second is the Composer, and
 * the third is a Number bitmask. It switches on variant and either draws inline or calls the
 * private helper for variant 15 or 18 to 24. Every branch casts data and extra to the types it
 * expects, so a caller must pair each variant with matching objects or a ClassCastException is
 * thrown at draw time. Callbacks handed to child composables are read back with H() and rebuilt
 * only when change checks on their inputs return true or the stored value is the emptyMarker
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens

import androidx.compose.foundation.g_2
import androidx.compose.foundation.l_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material3.A_2
import androidx.compose.material3.TabPosition
import androidx.compose.material3.J1_2
import androidx.compose.material3.Q1_2
import androidx.compose.material3.T0_2
import androidx.compose.material3.o1_2
import androidx.compose.material3.q1_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.o_2
import androidx.compose.ui.j
import androidx.compose.ui.text.font.h
import addproduct.ProductSheetState
import appbar.AppBarAction
import appbar.IconAction
import appbar.InvokeCallback
import appbar.PrimaryTextAction
import appbar.TextAction
import appbarui.ComposableContent
import appbarui.ComposeCallbacks
import appbarui.MenuItemClick
import appbarui.MenuItemLabel
import checks.Preconditions
import com.garbenia.scanner.R
import com.mitenex.design.compose.ui.feedback.BannerType
import com.mitenex.lightbox.ui.banner.BannerComposables
import com.mitenex.lightbox.ui.standard.expanded.ExpandedMenu
import com.mitenex.saleshistory.core.networking.InProgress
import com.mitenex.saleshistory.core.networking.NetworkError
import com.mitenex.saleshistory.core.networking.NoResults
import com.mitenex.saleshistory.core.networking.NotStarted
import com.mitenex.saleshistory.core.networking.Results
import com.mitenex.saleshistory.ui.filters.FilterComposables
import com.mitenex.saleshistory.ui.filters.FilterUiState
import com.garbenia.scanner.MainScreen
import com.garbenia.scanner.core.shared.util.FieldError.InvalidEmail as InvalidInput
import com.garbenia.scanner.core.shared.util.FieldError.Empty as MissingInput
import com.garbenia.scanner.core.shared.util.UiUtils
import com.garbenia.scanner.features.addproduct.shared.AddProductSheets
import com.garbenia.scanner.features.addproduct.shared.SheetCallbacks
import com.garbenia.scanner.features.jalderel.importvariant.ImportVariant
import com.garbenia.scanner.features.jalderel.importvariant.ImportVariantsSheet
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import com.garbenia.scanner.features.consignments.base.ui.items.ItemActions
import com.garbenia.scanner.features.consignments.base.ui.items.ItemCallbacks
import com.garbenia.scanner.features.count.ui.scanner.ScannedItem
import com.garbenia.scanner.features.count.ui.scanner.ScannerCallback
import com.garbenia.scanner.features.fulfillments.ui.list.ListContent
import com.garbenia.scanner.features.fulfillments.ui.overview.OverviewEmpty
import com.garbenia.scanner.features.fulfillments.ui.overview.OverviewListContent
import com.garbenia.scanner.features.fulfillments.ui.overview.OverviewLoaded
import com.garbenia.scanner.features.fulfillments.ui.overview.OverviewLoading
import com.garbenia.scanner.features.fulfillments.ui.overview.OverviewState
import com.garbenia.scanner.features.fulfillments.ui.tabs.TabsScreen
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferRow
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.AddToExistingViewModel
import com.garbenia.scanner.features.inventory.InventoryCallbacks
import com.garbenia.scanner.features.inventory.InventoryScreen
import com.garbenia.scanner.features.inventory.InventoryViewModel
import com.garbenia.scanner.features.inventory.data.InventoryLoaded
import com.garbenia.scanner.features.inventory.data.InventoryLoading
import com.garbenia.scanner.features.inventory.data.InventoryState
import com.garbenia.scanner.features.inventory.outlet.OutletInventoryLoaded
import com.garbenia.scanner.features.inventory.outlet.OutletInventoryState
import com.garbenia.scanner.features.lists.ui.addproduct.AddProductViewModel
import com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderState
import com.garbenia.scanner.features.outlets.ui.OutletsCallbacks
import com.garbenia.scanner.features.purchaseorder.create.CreatePurchaseOrderCallbacks
import com.garbenia.scanner.features.purchaseorder.create.CreatePurchaseOrderState
import com.garbenia.scanner.features.purchaseorder.create.CreatePurchaseOrderViewModel
import com.garbenia.scanner.features.purchaseorder.create.OrderNumberFields
import com.garbenia.scanner.features.purchaseorder.select.SelectPurchaseOrderViewModel
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import com.garbenia.scanner.features.receive.ui.list.ReceiveListCallbacks
import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.ui.SellComponents
import components.FormComponents
import composeutil.ComposeGroups
import design.Banners
import design.Chips
import androidx.navigation.NavHostController
import errors.WhenErrors
import events.SimpleCallback
import items.TitledEntry
import kotlinx.collections.immutable.ImmutableList
import lambdas.ActionLambda
import mainstate.MainUiState
import menu.MenuHidden
import menu.MenuState
import messages.SuccessMessage
import navigation.AppNavigator
import options.SelectableItem
import salesfilters.FilterOption
import shapes.CornerShape
import shapes.FixedCorner
import shapes.RoundedShapes
import text.TextMaker
import app.ui.theme.AppDimens
import units.TabWidth
import androidx.compose.runtime.*

/** Lambda-style holder dispatching on [variant] to the screen renderers. */
@Suppress("UNCHECKED_CAST")
class ScreenContent : Function3<Any?, Any?, Any?, Any> {
    // Picks the branch in invoke. Values 0 to 24 each have their own branch. Any other value,
    // negatives included, goes to the else branch, which draws a text with an optional trailing
    // element.
    @JvmField
    val variant: Int

    // First input of the chosen branch, cast to a different type per variant. For example, it is a
    // String for 0, a List of AppBarAction for 1, a MutableState holding CreatePurchaseOrderState
    // for 21, and a SnapshotStateList of TabWidth for 14.
    @JvmField
    val data: Any?

    @JvmField
    val extra: Any?

    constructor(variant: Int, data: Any?, extra: Any?) {
        // Stores the three values as given. Nothing here checks that data and extra suit the
        // variant, so a mismatch only shows up as a cast failure when invoke runs.
        this.variant = variant
        this.data = data
        this.extra = extra
    }

    /** Takes [extra] first and a string for [data]. */
    constructor(extra: Any?, variant: Int, data: String?) {
        // Sets the same three fields as the primary constructor, but takes extra first and a
        // String? for data. That fits branches that cast data to String?, such as 0, 3, 15 and the
        // else branch.
        this.variant = variant
        this.extra = extra
        this.data = data
    }

    // Variant 15: draws one transfer card. extra must be a TransferRow and data an optional date
    // string. An outer column holds a row, and the row holds three columns: a header column with
    // two fixed texts, a details column with the consignment name and date, and a status column
    // with an optional chip. A spacer sits before the details column and a weighted element before
    // the status column.
    private fun transferRow(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The skip path needs bit 0x10 set, bit 0x01 clear and x() returning true. For example,
        // changed = 16 gives 16 and 0x11 = 16, so x() decides; changed = 17 gives 17, which is not
        // 16, so the card is always drawn.
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
            composer.N()
        } else {
            val baseModifier = o_2.a
            val localColorScheme = A_2.a
            val composerImpl = composer as Composer
            // The card colour comes from field n of the color scheme read through A_2.a. It is
            // applied before both spacing steps in the chain below.
            val background = g_2.e(baseModifier, (composerImpl.k(localColorScheme) as y_2).n, x_2.a)
            val spacing = AppDimens.spacingMedium
            // cardModifier wraps background, so every spacing step and the final o0_2.c(…, 1.0f)
            // step apply on top of the coloured modifier rather than beside it.
            val cardModifier = o0_2.c(
                androidx.compose.foundation.layout.b_2.r(
                    androidx.compose.foundation.layout.b_2.r(background, spacing, 0.0f, 2), 0.0f, spacing, 1
                ), 1.0f
            )
            // The same AppDimens.spacingMedium value feeds this arrangement and the header,
            // details and status columns, so all gaps in the card stay equal. Change spacing once
            // to change them all.
            val spacedArrangement = h_2.g(spacing)
            val startAlignment = androidx.compose.ui.d_2.m
            val outerPolicy = q_2.a(spacedArrangement, startAlignment, composer, 0)
            val outerKeyHash = composerImpl.P
            val outerLocals = composerImpl.m()
            val outerModifier = androidx.compose.ui.a_2.c(composer, cardModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.b
            // Every node in this file is emitted with the same fixed sequence. First X(), then
            // l(nodeFactory) when O is true or h0() otherwise, then the measure policy, the
            // locals, the key hash and the materialized modifier, each passed to b_2.t with its
            // setter from androidx.compose.ui.node.g_2. Keep these steps together and in this
            // order when adding a node.
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.b_2.t(composer, outerPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.b_2.t(composer, outerLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            // outerKeyHash is read from P before X() is called, so the comparison uses the value
            // from before this node began. The update runs when O is true or when H() returns a
            // different value.
            if (composerImpl.O || composerImpl.H() != outerKeyHash) {
                ComposeGroups.updateCompositeKeyHash(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.d
            androidx.compose.runtime.b_2.t(composer, outerModifier, setModifier)
            // The row gets only baseModifier. All padding and colour come from the outer column,
            // and the row just places its three columns side by side.
            val rowPolicy = k0_2.a(h_2.a, androidx.compose.ui.d_2.j, composer, 0)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowModifier = androidx.compose.ui.a_2.c(composer, baseModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composer, rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.t(composer, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                ComposeGroups.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.t(composer, rowModifier, setModifier)
            val headerPolicy = q_2.a(h_2.g(spacing), startAlignment, composer, 0)
            val headerKeyHash = composerImpl.P
            val headerLocals = composerImpl.m()
            val headerModifier = androidx.compose.ui.a_2.c(composer, baseModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composer, headerPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.t(composer, headerLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != headerKeyHash) {
                ComposeGroups.updateCompositeKeyHash(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.t(composer, headerModifier, setModifier)
            // The header shows two texts with fixed ids. Both use the same 196608 and 94
            // arguments, so changing the style of one should usually change both.
            TextMaker.TextWithStyle(
                com.google.common.util.concurrent.c_2.C(composer, 2131952624), 0, null, 0L, 0, false, null, composer,
                196608, 94
            )
            TextMaker.TextWithStyle(
                com.google.common.util.concurrent.c_2.C(composer, 2131952623), 0, null, 0L, 0, false, null, composer,
                196608, 94
            )
            // Pairs with the X() that opened the header column. This method makes five X() calls
            // and five p(true) calls in reverse nesting order: the header closes here, the details
            // column after the date, and the status column, the row and the outer column at the
            // end.
            composerImpl.p(true)
            // This element sits in the row between the header and details columns, sized from the
            // same spacing value.
            androidx.compose.foundation.layout.b_2.e(composer, o0_2.q(baseModifier, spacing))
            val detailsPolicy = q_2.a(h_2.g(spacing), startAlignment, composer, 0)
            val detailsKeyHash = composerImpl.P
            val detailsLocals = composerImpl.m()
            val detailsModifier = androidx.compose.ui.a_2.c(composer, baseModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composer, detailsPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.t(composer, detailsLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != detailsKeyHash) {
                ComposeGroups.updateCompositeKeyHash(detailsKeyHash, composerImpl, detailsKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.t(composer, detailsModifier, setModifier)
            // The cast fails with ClassCastException unless the caller put a TransferRow in extra.
            // The consignment name and status below both come from it.
            val transfer = extra as TransferRow
            Q1_2.b(
                transfer.consignment.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )
            // data goes to parseUtcDate as String?. The date text falls back to an empty string
            // when parsing returns null or formatDate returns null, so the text call below always
            // gets a non-null value.
            val date = UiUtils.parseUtcDate(data as String?)
            var dateText: String? = if (date != null) UiUtils.formatDate(date) else null
            if (dateText == null) {
                dateText = ""
            }
            Q1_2.b(
                dateText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                131070
            )
            composerImpl.p(true)
            // The weight is the constant 1.0f, so this greater-than-zero check always passes. It
            // only throws if the constant is edited to zero or below.
            // coerceAtMost(Float.MAX_VALUE) then leaves 1.0f unchanged.
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // LayoutWeightElement(1.0f, true) lets this element take the row's remaining width.
            // That pushes the status column after the free space.
            androidx.compose.foundation.layout.b_2.e(
                composer,
                LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            )
            val statusPolicy = q_2.a(h_2.g(spacing), startAlignment, composer, 0)
            val statusKeyHash = composerImpl.P
            val statusLocals = composerImpl.m()
            val statusModifier = androidx.compose.ui.a_2.c(composer, baseModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composer, statusPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.t(composer, statusLocals, setLocals)
            if (composerImpl.O || composerImpl.H() != statusKeyHash) {
                ComposeGroups.updateCompositeKeyHash(statusKeyHash, composerImpl, statusKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.t(composer, statusModifier, setModifier)
            val status = transfer.consignment.status
            composerImpl.T(575390120)
            // Each of the five listed ConsignmentStatus values maps to a label through
            // groupedString with its own distinct group key. Any other status opens and closes an
            // empty T/p(false) pair and yields null. The shared T(575390120) above is closed right
            // after the when.
            val statusLabel: String? = when (status) {
                ConsignmentStatus.OPEN ->
                    ComposeGroups.groupedString(composerImpl, -1100871791, R.string.transfer_status_open, composerImpl, false)
                ConsignmentStatus.RECEIVED ->
                    ComposeGroups.groupedString(composerImpl, -1100869227, 2131952575, composerImpl, false)
                ConsignmentStatus.SENT ->
                    ComposeGroups.groupedString(composerImpl, -1100866662, 2131952622, composerImpl, false)
                ConsignmentStatus.CANCELLED ->
                    ComposeGroups.groupedString(composerImpl, -1100863786, 2131952568, composerImpl, false)
                ConsignmentStatus.DISPATCHED ->
                    ComposeGroups.groupedString(composerImpl, -1100861001, 2131952569, composerImpl, false)
                else -> {
                    composerImpl.T(233109493)
                    composerImpl.p(false)
                    null
                }
            }
            composerImpl.p(false)
            composerImpl.T(-1873154718)
            // Only a non-null label produces a chip. A status outside the five known ones leaves
            // the status column empty, and the surrounding T/p(false) pair is still emitted so
            // both paths match.
            if (statusLabel != null) {
                Chips.Chip(statusLabel, null, composer, 0, 2)
            }
            composerImpl.p(false)
            // Closes the status column, then the row, then the outer column. Together with the
            // earlier two p(true) calls this matches all five X() calls.
            composerImpl.p(true)
            composerImpl.p(true)
            composerImpl.p(true)
        }
        // Returns Unit to satisfy Function3's Any return type. The result value is not otherwise
        // used.
        return Unit
    }

    // Variant 18. data must be an OutletInventoryState and extra a Function2 item callback. A
    // loaded state gets a lazy list whose content, ListContent(6, state, callback), is rebuilt
    // only when g() flags the state or the callback. Every other state shows the
    // R.string.action_saving text.
    private fun outletInventoryContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val paddingValues = p1 as PaddingValues
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Padding variants first fill the two low bits when (changed and 6) is 0: 4 if
        // g(paddingValues) is true, else 2. For example, changed 16 becomes 18 when g is false; 18
        // and 0x13 = 18, so x() decides. It becomes 20 when g is true; 20 and 0x13 = 16, so the
        // content is drawn.
        if (((if ((changed and 6) == 0) changed or (if ((composer as Composer).g(paddingValues)) 4 else 2) else changed) and 0x13) == 18
            && (composer as Composer).x()
        ) {
            composer.N()
        } else {
            val inventoryState = data as OutletInventoryState
            if (inventoryState is OutletInventoryLoaded) {
                val composerImpl = composer as Composer
                composerImpl.T(-1620776010)
                // paddingValues from the first argument is used only here. The loaded list
                // therefore gets the padding, while the loading text does not.
                val modifier = androidx.compose.foundation.layout.b_2.o(o_2.a, paddingValues)
                composerImpl.T(-1633490746)
                val stateChanged = composerImpl.g(inventoryState)
                val onItem = extra as Function2<*, *, *>
                // The non-short-circuit or calls g() on both inputs on every pass. The number of
                // checks therefore stays the same whether or not the first one reports a change.
                // Swapping in || would skip the second check after a true first one.
                val anyChanged = stateChanged or composerImpl.g(onItem)
                var remembered = composerImpl.H()
                // A new ListContent is built when either input changed or when H() returns the
                // emptyMarker object (androidx.compose.runtime.j.a). Otherwise the earlier
                // instance is reused.
                if (anyChanged || remembered === androidx.compose.runtime.j.a) {
                    remembered = ListContent(6, inventoryState, onItem)
                    composerImpl.e0(remembered)
                }
                val listContent = remembered as Function1<*, *>
                composerImpl.p(false)
                androidx.compose.foundation.lazy.b_2.a(
                    modifier, null, null, false, null, null, null, false, null,
                    listContent, composerImpl, 0, 510
                )
                composerImpl.p(false)
            } else {
                val composerImpl = composer as Composer
                composerImpl.T(-1620038489)
                // Any state other than OutletInventoryLoaded lands here, so a state that is not
                // loading also shows the R.string.action_saving text.
                org.slf4j.helpers.c_2.c(
                    com.google.common.util.concurrent.c_2.C(composerImpl, R.string.action_saving), true, composerImpl, 48
                )
                composerImpl.p(false)
            }
        }
        return Unit
    }

    // Variant 19. data must be an AddProductViewModel and extra a Function0. The click handler
    // ComposeCallbacks(26, viewModel, callback) is rebuilt when i() on the view model or g() on
    // the callback returns true. The label comes from R.string.scan_action_add.
    private fun addProductAppBarAction(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
            composer.N()
        } else {
            val label = com.google.common.util.concurrent.c_2.C(composer, R.string.scan_action_add)
            val composerImpl = composer as Composer
            composerImpl.T(-1633490746)
            val viewModel = data as AddProductViewModel
            val viewModelChanged = composerImpl.i(viewModel)
            val callback = extra as Function0<*>
            val anyChanged = viewModelChanged or composerImpl.g(callback)
            var remembered = composerImpl.H()
            if (anyChanged || remembered === androidx.compose.runtime.j.a) {
                remembered = ComposeCallbacks(26, viewModel, callback)
                composerImpl.e0(remembered)
            }
            val onClick = remembered as Function0<*>
            composerImpl.p(false)
            // AppBarTextButton gets false in the fourth and fifth slots and mask 60. The variants
            // that compute an enabled flag pass it in the fourth slot with mask 52.
            FormComponents.AppBarTextButton(onClick, label, null, false, false, composerImpl, 0, 60)
        }
        return Unit
    }

    // Variant 20. data and extra must both be Function0 callbacks. They are combined into one
    // OutletsCallbacks(first, second, 0) handler, rebuilt when g() flags either callback, under
    // the R.string.action_done label.
    private fun outletsAppBarAction(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
            composer.N()
        } else {
            val label = com.google.common.util.concurrent.c_2.C(composer, R.string.action_done)
            val composerImpl = composer as Composer
            composerImpl.T(-1633490746)
            val firstCallback = data as Function0<*>
            val firstChanged = composerImpl.g(firstCallback)
            val secondCallback = extra as Function0<*>
            val anyChanged = firstChanged or composerImpl.g(secondCallback)
            var remembered = composerImpl.H()
            if (anyChanged || remembered === androidx.compose.runtime.j.a) {
                remembered = OutletsCallbacks(firstCallback, secondCallback, 0)
                composerImpl.e0(remembered)
            }
            val onClick = remembered as Function0<*>
            composerImpl.p(false)
            FormComponents.AppBarTextButton(onClick, label, null, false, false, composerImpl, 0, 60)
        }
        return Unit
    }

    // Variant 21: the create-purchase-order form. data must be a MutableState holding
    // CreatePurchaseOrderState and extra a CreatePurchaseOrderViewModel. While isLoading is true
    // only a fixed loading text is drawn. Otherwise a padded column holds a suppliers selector, an
    // outlets selector and an order-number field, each with a view-model callback.
    private fun createPurchaseOrderContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val paddingValues = p1 as PaddingValues
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if ((composer as Composer).g(paddingValues)) 4 else 2) else changed) and 0x13) == 18
            && (composer as Composer).x()
        ) {
            composer.N()
        } else {
            val orderState = data as MutableState<*>
            // orderState.value is read and cast again for each field below rather than once. Every
            // field therefore reads the state object current at that point.
            if ((orderState.value as CreatePurchaseOrderState).isLoading) {
                val composerImpl = composer as Composer
                composerImpl.T(552475056)
                org.slf4j.helpers.c_2.c(
                    com.google.common.util.concurrent.c_2.C(composerImpl, 2131952110), true, composerImpl, 48
                )
                composerImpl.p(false)
            } else {
                val composerImpl = composer as Composer
                composerImpl.T(552662916)
                val baseModifier = o_2.a
                val spacing = AppDimens.spacingMedium
                // The column modifier applies spacing through b_2.p first and paddingValues
                // through b_2.o on top of it.
                val modifier = androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.layout.b_2.p(baseModifier, spacing), paddingValues
                )
                val columnPolicy = q_2.a(h_2.g(spacing), androidx.compose.ui.d_2.m, composerImpl, 0)
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.b_2.t(composerImpl, columnPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.b_2.t(composerImpl, locals, androidx.compose.ui.node.g_2.e)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.O || composerImpl.H() != keyHash) {
                    ComposeGroups.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.t(composerImpl, materialized, androidx.compose.ui.node.g_2.d)
                val suppliersTitle = com.google.common.util.concurrent.c_2.C(composerImpl, R.string.product_details_suppliers)
                val supplierItems = (orderState.value as CreatePurchaseOrderState).suppliersInput.items
                val suppliersText = (orderState.value as CreatePurchaseOrderState).suppliersInput.label
                val suppliersPlaceholder = com.google.common.util.concurrent.c_2.C(composerImpl, 2131951745)
                composerImpl.T(5004770)
                val viewModel = extra as CreatePurchaseOrderViewModel
                val suppliersChanged = composerImpl.i(viewModel)
                var suppliersRemembered = composerImpl.H()
                val emptyMarker = androidx.compose.runtime.j.a
                // CreatePurchaseOrderCallbacks(viewModel, 0) is rebuilt only when i() flags the
                // view model or on the first pass. The outlets and number callbacks below use the
                // same rule with indexes 1 and 2.
                if (suppliersChanged || suppliersRemembered === emptyMarker) {
                    suppliersRemembered = CreatePurchaseOrderCallbacks(viewModel, 0)
                    composerImpl.e0(suppliersRemembered)
                }
                val onSuppliersSelected = suppliersRemembered as Function1<*, *>
                composerImpl.p(false)
                val suppliersError = (orderState.value as CreatePurchaseOrderState).suppliersInput.error
                val missingInput = MissingInput
                // MissingInput and InvalidInput are import aliases of FieldError.Empty and
                // FieldError.InvalidEmail. Each maps to its own message through groupedString. Any
                // other error value, null included, opens an empty group and leaves the message
                // null.
                val suppliersMissing = suppliersError == missingInput
                val invalidInput = InvalidInput
                // Declared up front as null so the outlets error below only needs to assign it for
                // the two known error kinds. The fallback branch leaves it null.
                var outletsErrorText: String? = null
                val suppliersErrorText: String?
                if (suppliersMissing) {
                    suppliersErrorText =
                        ComposeGroups.groupedString(composerImpl, 2081720210, 2131951748, composerImpl, false)
                } else if (suppliersError == invalidInput) {
                    suppliersErrorText =
                        ComposeGroups.groupedString(composerImpl, 2081724262, 2131952302, composerImpl, false)
                } else {
                    composerImpl.T(109017827)
                    composerImpl.p(false)
                    suppliersErrorText = null
                }
                FormComponents.SelectorField(
                    suppliersTitle, supplierItems, suppliersText, suppliersPlaceholder, onSuppliersSelected,
                    suppliersErrorText, null, baseModifier, null, 0.0f, composerImpl, 12582912, 832
                )
                val outletsTitle = com.google.common.util.concurrent.c_2.C(composerImpl, 2131951909)
                val outletItems = (orderState.value as CreatePurchaseOrderState).outletsInput.items
                val outletsPlaceholder = com.google.common.util.concurrent.c_2.C(composerImpl, 2131951747)
                // With exactly one outlet item the field shows that item's name. With none, or two
                // or more, it shows outletsInput.label. For example, items [Main] show Main, while
                // items [Main, Annex] show the label. The single item must be a SelectableItem or
                // the cast fails.
                val outletsText = if ((orderState.value as CreatePurchaseOrderState).outletsInput.items.size == 1)
                    ((orderState.value as CreatePurchaseOrderState).outletsInput.items.first() as SelectableItem).name
                else
                    (orderState.value as CreatePurchaseOrderState).outletsInput.label
                val outletsError = (orderState.value as CreatePurchaseOrderState).outletsInput.error
                // The outlets error uses the same two-way mapping as the suppliers error but with
                // different group keys. Both fields can show errors at the same time.
                if (outletsError == missingInput) {
                    outletsErrorText =
                        ComposeGroups.groupedString(composerImpl, 2081752274, 2131951748, composerImpl, false)
                } else if (outletsError == invalidInput) {
                    outletsErrorText =
                        ComposeGroups.groupedString(composerImpl, 2081756326, 2131952302, composerImpl, false)
                } else {
                    composerImpl.T(110011811)
                    composerImpl.p(false)
                }
                composerImpl.T(5004770)
                val outletsChanged = composerImpl.i(viewModel)
                var outletsRemembered = composerImpl.H()
                if (outletsChanged || outletsRemembered === emptyMarker) {
                    outletsRemembered = CreatePurchaseOrderCallbacks(viewModel, 1)
                    composerImpl.e0(outletsRemembered)
                }
                val onOutletsSelected = outletsRemembered as Function1<*, *>
                composerImpl.p(false)
                // Both selectors get mask 12582912 and 832 with baseModifier. Only the title,
                // items, text, placeholder, callback and error differ between them.
                FormComponents.SelectorField(
                    outletsTitle, outletItems, outletsText, outletsPlaceholder, onOutletsSelected, outletsErrorText,
                    null, baseModifier, null, 0.0f, composerImpl, 12582912, 832
                )
                val orderNumber = (orderState.value as CreatePurchaseOrderState).purchaseOrderNumber
                composerImpl.T(5004770)
                val numberChanged = composerImpl.i(viewModel)
                var numberRemembered = composerImpl.H()
                if (numberChanged || numberRemembered === emptyMarker) {
                    numberRemembered = CreatePurchaseOrderCallbacks(viewModel, 2)
                    composerImpl.e0(numberRemembered)
                }
                val onNumberChanged = numberRemembered as Function1<*, *>
                composerImpl.p(false)
                // The number field takes the raw purchaseOrderNumber from state and
                // CreatePurchaseOrderCallbacks(viewModel, 2) as its change handler.
                OrderNumberFields.OrderNumberField(orderNumber, onNumberChanged, composerImpl, 0)
                // p(true) matches the X() that opened the column, and p(false) closes the
                // T(552662916) group of the form branch.
                composerImpl.p(true)
                composerImpl.p(false)
            }
        }
        return Unit
    }

    // Variant 22. data must be a SelectPurchaseOrderViewModel and extra a MutableState holding
    // UpdateOrderState. The button is enabled only while selectedOrder is non-null. Its handler
    // ActionLambda(viewModel, 27) is rebuilt only when i() flags the view model.
    private fun selectPurchaseOrderAppBarAction(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Composer).x()) {
            composer.N()
        } else {
            val label = com.google.common.util.concurrent.c_2.C(composer, R.string.add_to_existing_add)
            // The enabled flag is read on every drawing pass, so it follows selectedOrder changes.
            // The click handler, however, depends only on the view model.
            val enabled = ((extra as MutableState<*>).value as UpdateOrderState).selectedOrder != null
            val composerImpl = composer as Composer
            composerImpl.T(5004770)
            val viewModel = data as SelectPurchaseOrderViewModel
            val viewModelChanged = composerImpl.i(viewModel)
            var remembered = composerImpl.H()
            if (viewModelChanged || remembered === androidx.compose.runtime.j.a) {
                remembered = ActionLambda(viewModel, 27)
                composerImpl.e0(remembered)
            }
            val onClick = remembered as Function0<*>
            composerImpl.p(false)
            FormComponents.AppBarTextButton(onClick, label, null, enabled, false, composerImpl, 0, 52)
        }
        return Unit
    }

    // Variant 23 has no skip check and draws on every call. A null Sale.note draws nothing.
    // Otherwise SaleTextField gets the note and extra cast to Function1 as its change handler.
    private fun saleNoteContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val note = (data as Sale).note
        if (note != null) {
            SellComponents.SaleTextField(note, extra as Function1<*, *>, composer, 0)
        }
        return Unit
    }

    // Variant 24: an empty-state column with a title, subtitle, image and button. The texts and
    // painter are read from fixed ids, and the button's click goes through a cached handler built
    // from data and extra.
    private fun transfersEmptyContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val paddingValues = p1 as PaddingValues
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The same padding bit preparation as the other PaddingValues variants: 2 or 4 is set only
        // when bits 6 are clear, and then (changed and 0x13) == 18 with x() true selects the skip
        // path.
        if (((if ((changed and 6) == 0) changed or (if ((composer as Composer).g(paddingValues)) 4 else 2) else changed) and 0x13) == 18
            && (composer as Composer).x()
        ) {
            composer.N()
        } else {
            val modifier = androidx.compose.foundation.layout.b_2.o(o_2.a, paddingValues)
            val columnPolicy = q_2.a(h_2.c, androidx.compose.ui.d_2.m, composer, 0)
            val composerImpl = composer as Composer
            val keyHash = composerImpl.P
            val locals = composerImpl.m()
            val materialized = androidx.compose.ui.a_2.c(composer, modifier)
            val nodeFactory = androidx.compose.ui.node.g_2.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b_2.t(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.b_2.t(composer, locals, androidx.compose.ui.node.g_2.e)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            if (composerImpl.O || composerImpl.H() != keyHash) {
                ComposeGroups.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.t(composer, materialized, androidx.compose.ui.node.g_2.d)
            val title = com.google.common.util.concurrent.c_2.C(composer, 2131952669)
            val subtitle = com.google.common.util.concurrent.c_2.C(composer, 2131952668)
            val painter = androidx.datastore.preferences.a_2.B(2131230985, 6, composer)
            val buttonLabel = com.google.common.util.concurrent.c_2.C(composer, 2131952667)
            composerImpl.T(-1633490746)
            // [data] is the create handler and [extra] a NavHostController. Both are captured
            // together in one ReceiveListCallbacks.
            val onCreate = data as Function1<*, *>
            val onCreateChanged = composerImpl.g(onCreate)
            val controller = extra as NavHostController
            // The view model style check i() is used for the controller and g() for the handler.
            // The non-short-circuit or makes both run every pass.
            val anyChanged = onCreateChanged or composerImpl.i(controller)
            var remembered = composerImpl.H()
            if (anyChanged || remembered === androidx.compose.runtime.j.a) {
                remembered = ReceiveListCallbacks(14, onCreate, controller)
                composerImpl.e0(remembered)
            }
            val onClick = remembered as Function0<*>
            composerImpl.p(false)
            // A new lambda wrapping onClick is created on each pass, while onClick itself is the
            // cached ReceiveListCallbacks instance. Changing either input replaces it through the
            // check above.
            app.compose.invokeComposable(composer) { io.ktor.util.pipeline.h_2.b(title, subtitle, painter, buttonLabel) { onClick.invoke() } }
            // Pairs with the X() that opened the empty-state column.
            composerImpl.p(true)
        }
        return Unit
    }

    // Only the PaddingValues variants (8, 13, 17, 18, 21, 24) and the tab variant 14 read p1; all
    // other branches ignore it. Every branch yields Unit.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any =
        when (variant) {
            // Variant 0: a styled title from data and a body text from extra, both String?, drawn
            // one after another in the caller's layout.
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    TextMaker.TextWithStyle(data as String?, 0, null, 0L, 0, false, null, composer, 0, 126)
                    TextMaker.BodyText(extra as String?, 0, null, 0L, false, null, composer, 0, 62)
                }
                Unit
            }

            // Variant 1: a column with one menu item per AppBarAction in data. Each click goes
            // through MenuItemClick with the MutableState from extra and mode 0.
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    val baseModifier = o_2.a
                    val columnPolicy = q_2.a(h_2.c, androidx.compose.ui.d_2.m, composer, 0)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, baseModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.t(composer, locals, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        ComposeGroups.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, materialized, androidx.compose.ui.node.g_2.d)
                    composerImpl.T(-895066794)
                    // Each action gets its own label lambda and click handler. The handler is
                    // rebuilt only when g() flags the action, and extra is cast only inside the
                    // rebuild. A new extra alone therefore does not replace a cached handler.
                    for (action in data as List<AppBarAction>) {
                        val itemModifier = androidx.compose.foundation.layout.b_2.r(
                            baseModifier, 0.0f, AppDimens.spacingSmall, 1
                        )
                        val label = androidx.compose.runtime.internal.b_2.e(
                            346313356,
                            MenuItemLabel(action, 0), composer
                        )
                        composerImpl.T(678552489)
                        val actionChanged = composerImpl.g(action)
                        var remembered = composerImpl.H()
                        if (actionChanged || remembered === androidx.compose.runtime.j.a) {
                            remembered = MenuItemClick(action, extra as MutableState<*>, 0)
                            composerImpl.e0(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        composerImpl.p(false)
                        // Variant 5 uses the same call with a null modifier and false in the sixth
                        // slot. Here each item gets the small vertical spacing modifier and true.
                        androidx.compose.material3.f_2.b(
                            label, onClick, itemModifier, null, null, true, null, null,
                            null, composer, 196614, 472
                        )
                    }
                    // p(false) closes the T(-895066794) group around the loop, and p(true) matches
                    // the X() of the column.
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                Unit
            }

            // Variant 2: app bar actions from data. One action is drawn by its kind. Exactly two
            // are folded into a single R.string.lightbox_actions text that calls extra. Any other
            // count (0, or 3 or more) draws nothing and only opens and closes an empty group.
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    val actions = data as List<*>
                    val size = actions.size
                    val emptyMarker = androidx.compose.runtime.j.a
                    val baseModifier = o_2.a
                    if (size != 1) {
                        if (size != 2) {
                            val composerImpl = composer as Composer
                            composerImpl.T(1324242360)
                            composerImpl.p(false)
                        } else {
                            val composerImpl = composer as Composer
                            composerImpl.T(1321891847)
                            // Both text styles here take colour field f of the color scheme and
                            // AppDimens.spacingMedium. The handler is attached to the modifier
                            // through l_2.c.
                            val label = com.google.common.util.concurrent.c_2.C(composerImpl, R.string.lightbox_actions)
                            val color = (composerImpl.k(A_2.a) as y_2).f
                            val modifier = androidx.compose.foundation.layout.b_2.p(baseModifier, AppDimens.spacingMedium)
                            composerImpl.T(-1481369442)
                            // InvokeCallback(callback, 1) is rebuilt only when g() flags extra's
                            // Function0. It is the handler for the two-action case.
                            val callback = extra as Function0<*>
                            val callbackChanged = composerImpl.g(callback)
                            var remembered = composerImpl.H()
                            if (callbackChanged || remembered === emptyMarker) {
                                remembered = InvokeCallback(callback, 1)
                                composerImpl.e0(remembered)
                            }
                            val onClick = remembered as Function0<*>
                            composerImpl.p(false)
                            TextMaker.BodyText(
                                label, 0, null, color, false, l_2.c(modifier, false, null, onClick, 7),
                                composerImpl, 0, 22
                            )
                            composerImpl.p(false)
                        }
                    } else {
                        val composerImpl = composer as Composer
                        composerImpl.T(1322391567)
                        val action = actions.first() as AppBarAction
                        // A lone PrimaryTextAction uses a fixed label id, while a TextAction uses
                        // its own labelRes. Their handlers differ only in the ActionLambda mode, 1
                        // or 2.
                        if (action is PrimaryTextAction) {
                            composerImpl.T(1322468416)
                            val label = com.google.common.util.concurrent.c_2.C(composerImpl, 2131951943)
                            val color = (composerImpl.k(A_2.a) as y_2).f
                            val modifier = androidx.compose.foundation.layout.b_2.p(baseModifier, AppDimens.spacingMedium)
                            composerImpl.T(-1481349464)
                            val actionChanged = composerImpl.g(action)
                            var remembered = composerImpl.H()
                            if (actionChanged || remembered === emptyMarker) {
                                remembered = ActionLambda(action, 1)
                                composerImpl.e0(remembered)
                            }
                            val onClick = remembered as Function0<*>
                            composerImpl.p(false)
                            TextMaker.BodyText(
                                label, 0, null, color, false, l_2.c(modifier, false, null, onClick, 7),
                                composerImpl, 0, 22
                            )
                            composerImpl.p(false)
                        } else if (action is TextAction) {
                            composerImpl.T(1323030911)
                            val label = com.google.common.util.concurrent.c_2.C(composerImpl, action.labelRes)
                            val color = (composerImpl.k(A_2.a) as y_2).f
                            val modifier = androidx.compose.foundation.layout.b_2.p(baseModifier, AppDimens.spacingMedium)
                            composerImpl.T(-1481331288)
                            val actionChanged = composerImpl.g(action)
                            var remembered = composerImpl.H()
                            if (actionChanged || remembered === emptyMarker) {
                                remembered = ActionLambda(action, 2)
                                composerImpl.e0(remembered)
                            }
                            val onClick = remembered as Function0<*>
                            composerImpl.p(false)
                            TextMaker.BodyText(
                                label, 0, null, color, false, l_2.c(modifier, false, null, onClick, 7),
                                composerImpl, 0, 22
                            )
                            composerImpl.p(false)
                        } else {
                            // An IconAction passes its own onClick straight through without
                            // caching. Any other AppBarAction subtype throws through
                            // WhenErrors.noBranch, so a new subtype needs its own branch here.
                            if (action !is IconAction) {
                                throw WhenErrors.noBranch(-1481362197, composerImpl, false)
                            }
                            composerImpl.T(1323588694)
                            androidx.compose.material3.e_2.h(
                                action.onClick, null, false, null, null,
                                androidx.compose.runtime.internal.b_2.e(
                                    1016712559, ComposableContent(action, 0),
                                    composerImpl
                                ), composerImpl, 196608, 30
                            )
                            composerImpl.p(false)
                        }
                        composerImpl.p(false)
                    }
                }
                Unit
            }

            // Variant 3 has no skip check. The single format argument is data as String?, filled
            // into message.textRes, and shown as a Success banner with rounded(0) corners.
            3 -> {
                val composer = p2 as Composer
                val message = extra as SuccessMessage
                val formatArgs = arrayOf<Any?>(data as String?)
                val text = com.google.common.util.concurrent.c_2.B(message.textRes, formatArgs, composer)
                Banners.Banner(
                    null, BannerType.Success, text, RoundedShapes.rounded(0), BannerComposables.bannerIcon, null,
                    composer, 24624, 33
                )
                Unit
            }

            // Variant 4 draws nothing while data is MenuHidden. Otherwise extra must be an
            // ArrayList, not just a List, of AppBarAction.
            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else if ((data as MenuState) !is MenuHidden) {
                    val actions = extra as ArrayList<*>
                    val size = actions.size
                    // Two actions go to OverflowActions as a whole list. One text action becomes a
                    // clickable text. Any other count draws nothing. A lone IconAction also draws
                    // nothing here, unlike variant 2, and the group is still closed.
                    if (size != 1) {
                        if (size != 2) {
                            val composerImpl = composer as Composer
                            composerImpl.T(-370880297)
                            composerImpl.p(false)
                        } else {
                            val composerImpl = composer as Composer
                            composerImpl.T(-371886309)
                            ExpandedMenu.OverflowActions(actions, composerImpl, 0)
                            composerImpl.p(false)
                        }
                    } else {
                        val composerImpl = composer as Composer
                        composerImpl.T(-371738625)
                        val action = actions.first() as AppBarAction
                        // Both text kinds use action.labelRes here, while variant 2 gives
                        // PrimaryTextAction a fixed id. The handler is ActionLambda(action, 19).
                        if (action is PrimaryTextAction || action is TextAction) {
                            val label = com.google.common.util.concurrent.c_2.C(composerImpl, action.labelRes)
                            val color = (composerImpl.k(A_2.a) as y_2).f
                            val modifier = androidx.compose.foundation.layout.b_2.p(o_2.a, AppDimens.spacingMedium)
                            composerImpl.T(-427615943)
                            val actionChanged = composerImpl.g(action)
                            var remembered = composerImpl.H()
                            if (actionChanged || remembered === androidx.compose.runtime.j.a) {
                                remembered = ActionLambda(action, 19)
                                composerImpl.e0(remembered)
                            }
                            val onClick = remembered as Function0<*>
                            composerImpl.p(false)
                            TextMaker.BodyText(
                                label, 0, null, color, false, l_2.c(modifier, false, null, onClick, 7),
                                composerImpl, 0, 22
                            )
                        }
                        composerImpl.p(false)
                    }
                }
                Unit
            }

            // Variant 5: one menu item per action in data, which must be an ArrayList. Clicks go
            // through MenuItemClick with extra and mode 1, rebuilt only when g() flags the action.
            5 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    for (action in data as ArrayList<AppBarAction>) {
                        val label = androidx.compose.runtime.internal.b_2.e(
                            1937778160,
                            MenuItemLabel(action, 1), composer
                        )
                        val composerImpl = composer as Composer
                        composerImpl.T(1481554751)
                        val actionChanged = composerImpl.g(action)
                        var remembered = composerImpl.H()
                        if (actionChanged || remembered === androidx.compose.runtime.j.a) {
                            remembered = MenuItemClick(action, extra as MutableState<*>, 1)
                            composerImpl.e0(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        composerImpl.p(false)
                        androidx.compose.material3.f_2.b(
                            label, onClick, null, null, null, false, null, null, null,
                            composerImpl, 6, 508
                        )
                    }
                }
                Unit
            }

            // Variant 6: filter suggestions from FilterUiState.results. NetworkError and NoResults
            // each show one text. InProgress shows a loading item. Results shows one item per
            // option. NotStarted draws nothing. Any other result type throws through
            // WhenErrors.noBranch.
            6 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    val filterState = data as FilterUiState
                    val results = filterState.results
                    // NetworkError is tested before NoResults and InProgress, so the order of
                    // these checks decides which text shows if a result type ever matched more
                    // than one.
                    val failed = results is NetworkError
                    val baseModifier = o_2.a
                    if (failed) {
                        val composerImpl = composer as Composer
                        composerImpl.T(1400896838)
                        TextMaker.BodyText(
                            com.google.common.util.concurrent.c_2.C(composerImpl, 2131951893), 0, null, 0L, false,
                            androidx.compose.foundation.layout.b_2.p(baseModifier, AppDimens.spacingSmall), composerImpl, 0, 30
                        )
                        composerImpl.p(false)
                    } else if (results is NoResults) {
                        val composerImpl = composer as Composer
                        composerImpl.T(1401104135)
                        TextMaker.BodyText(
                            com.google.common.util.concurrent.c_2.C(composerImpl, R.string.error_nothing_found_message), 0, null, 0L, false,
                            androidx.compose.foundation.layout.b_2.p(baseModifier, AppDimens.spacingSmall), composerImpl, 0, 30
                        )
                        composerImpl.p(false)
                    } else {
                        val inProgress = results is InProgress
                        val emptyMarker = androidx.compose.runtime.j.a
                        if (inProgress) {
                            val composerImpl = composer as Composer
                            composerImpl.T(1401329629)
                            // SimpleCallback(19) has no change check. It is built only when H()
                            // returns the emptyMarker object and is reused on every later pass.
                            val loadingItem = FilterComposables.loadingItem
                            composerImpl.T(-508983231)
                            var remembered = composerImpl.H()
                            if (remembered === emptyMarker) {
                                remembered = SimpleCallback(19)
                                composerImpl.e0(remembered)
                            }
                            val onClick = remembered as Function0<*>
                            composerImpl.p(false)
                            androidx.compose.material3.f_2.b(
                                loadingItem, onClick, null, null, null, false, null, null,
                                null, composerImpl, 54, 508
                            )
                            composerImpl.p(false)
                        } else if (results is Results) {
                            val composerImpl = composer as Composer
                            composerImpl.T(1402083332)
                            // The loop reads filterState.results again and casts its items to
                            // ImmutableList of FilterOption. An empty list draws no items but
                            // still closes the group.
                            for (option in (filterState.results as Results).items as ImmutableList<FilterOption>) {
                                val label = androidx.compose.runtime.internal.b_2.e(
                                    796003515,
                                    ComposableContent(option, 2), composerImpl
                                )
                                composerImpl.T(247729563)
                                val focusManager = extra as androidx.compose.ui.focus.FocusManager
                                // The handler depends on three inputs: the FocusManager in extra
                                // (checked with i()) and the filter state and option (checked with
                                // g()). The non-short-circuit or makes all three checks run.
                                val anyChanged = composerImpl.i(focusManager) or composerImpl.g(filterState) or
                                    composerImpl.g(option)
                                var remembered = composerImpl.H()
                                if (anyChanged || remembered === emptyMarker) {
                                    remembered = androidx.room.a_2(focusManager, 2, filterState, option)
                                    composerImpl.e0(remembered)
                                }
                                val onClick = remembered as Function0<*>
                                composerImpl.p(false)
                                androidx.compose.material3.f_2.b(
                                    label, onClick, null, null, null, false, null, null,
                                    null, composerImpl, 6, 508
                                )
                            }
                            composerImpl.p(false)
                        } else {
                            // NotStarted opens and closes an empty group so it draws nothing, and
                            // any unknown result type throws instead.
                            if (results !is NotStarted) {
                                throw WhenErrors.noBranch(-508999669, composer as Composer, false)
                            }
                            val composerImpl = composer as Composer
                            composerImpl.T(1402686530)
                            composerImpl.p(false)
                        }
                    }
                }
                Unit
            }

            // Variant 7: the TitledEntry title, then one chip per element of extra. Every element
            // must be a Number, whose int value is passed as the chip's id. An empty list draws
            // only the title.
            7 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    TextMaker.TextWithStyle((data as TitledEntry).title, 0, null, 0L, 0, false, null, composer, 0, 126)
                    val iterator = (extra as List<*>).iterator()
                    while (iterator.hasNext()) {
                        Chips.Chip(
                            com.google.common.util.concurrent.c_2.C(
                                composer,
                                (iterator.next() as Number).toInt()
                            ), null, composer, 0, 2
                        )
                    }
                }
                Unit
            }

            // Variant 8: the main screen body. data must be an AppNavigator and extra a
            // MainUiState whose isEnabled flag is passed on.
            8 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as Composer).g(paddingValues)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as Composer).x()
                ) {
                    composer.N()
                } else {
                    val enabled = (extra as MainUiState).isEnabled
                    // paddingValues is used twice: through b_2.o on the base modifier and again
                    // through y0_2.a.
                    val modifier = y0_2.a(androidx.compose.foundation.layout.b_2.o(o_2.a, paddingValues), paddingValues)
                    MainScreen.Content(data as AppNavigator, enabled, modifier, composer, 0)
                }
                Unit
            }

            // Variant 9: product sheets for the ProductSheetState in data. SheetCallbacks(extra,
            // 8) is built only when H() returns the emptyMarker object, with no change check. The
            // MutableState captured on the first pass stays in use even if extra later differs.
            9 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.T(5004770)
                    var remembered = composerImpl.H()
                    if (remembered === androidx.compose.runtime.j.a) {
                        remembered = SheetCallbacks(extra as MutableState<*>, 8)
                        composerImpl.e0(remembered)
                    }
                    val onDismiss = remembered as Function0<*>
                    composerImpl.p(false)
                    AddProductSheets.Content(data as ProductSheetState, onDismiss, composerImpl, 48)
                }
                Unit
            }

            // Variant 10: the import-variants sheet. extra must hold a non-empty ImmutableList of
            // ImportVariant, because first() throws NoSuchElementException on an empty list. The
            // first variant's name is the sheet's name argument.
            10 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    val variantsState = extra as MutableState<*>
                    val variants = variantsState.value as ImmutableList<*>
                    val variantName = ((variantsState.value as ImmutableList<*>).first() as ImportVariant).name
                    val composerImpl = composer as Composer
                    composerImpl.T(5004770)
                    val viewModel = data as ReceivingViewModel
                    val selectChanged = composerImpl.i(viewModel)
                    var selectRemembered = composerImpl.H()
                    val emptyMarker = androidx.compose.runtime.j.a
                    // Selection uses ItemCallbacks(viewModel, 3) and dismissal
                    // ItemActions(viewModel, 4). Each is rebuilt only when i() flags the
                    // ReceivingViewModel in data.
                    if (selectChanged || selectRemembered === emptyMarker) {
                        selectRemembered = ItemCallbacks(viewModel, 3)
                        composerImpl.e0(selectRemembered)
                    }
                    val onSelect = selectRemembered as Function1<*, *>
                    composerImpl.p(false)
                    composerImpl.T(5004770)
                    val dismissChanged = composerImpl.i(viewModel)
                    var dismissRemembered = composerImpl.H()
                    if (dismissChanged || dismissRemembered === emptyMarker) {
                        dismissRemembered = ItemActions(viewModel, 4)
                        composerImpl.e0(dismissRemembered)
                    }
                    val onDismiss = dismissRemembered as Function0<*>
                    composerImpl.p(false)
                    ImportVariantsSheet.Content(variantName, variants, onSelect, onDismiss, composerImpl, 0)
                }
                Unit
            }

            // Variant 11 has no skip check. The Function0 in data drives two cached handlers:
            // ScannerCallback(onEvent, 0) for the button and ScannerCallback(onEvent, 1) attached
            // through the modifier. The content draws the ScannedItem from extra.
            11 -> {
                val composer = p2 as Composer
                val composerImpl = composer as Composer
                composerImpl.T(5004770)
                val onEvent = data as Function0<*>
                val firstChanged = composerImpl.g(onEvent)
                var firstRemembered = composerImpl.H()
                val emptyMarker = androidx.compose.runtime.j.a
                if (firstChanged || firstRemembered === emptyMarker) {
                    firstRemembered = ScannerCallback(onEvent, 0)
                    composerImpl.e0(firstRemembered)
                }
                val onButtonClick = firstRemembered as Function0<*>
                composerImpl.p(false)
                // The modifier uses small and medium spacing, then a colour made from 0.7f and
                // colour field n, with shape field c from q1_2.a.
                val modifier = g_2.e(
                    androidx.compose.foundation.layout.b_2.q(o_2.a, AppDimens.spacingSmall, AppDimens.spacingMedium),
                    androidx.compose.ui.graphics.r_2.b(0.7f, (composerImpl.k(A_2.a) as y_2).n),
                    (composerImpl.k(q1_2.a) as o1_2).c
                )
                composerImpl.T(5004770)
                val secondChanged = composerImpl.g(onEvent)
                var secondRemembered = composerImpl.H()
                if (secondChanged || secondRemembered === emptyMarker) {
                    secondRemembered = ScannerCallback(onEvent, 1)
                    composerImpl.e0(secondRemembered)
                }
                val onAreaClick = secondRemembered as Function0<*>
                composerImpl.p(false)
                androidx.compose.material3.e_2.h(
                    onButtonClick, l_2.c(modifier, false, null, onAreaClick, 7), false, null,
                    null,
                    androidx.compose.runtime.internal.b_2.e(1177957813, ComposableContent(extra as ScannedItem, 5), composerImpl),
                    composerImpl, 196608, 28
                )
                Unit
            }

            // Variant 12: an app bar button with a fixed label. isLoading is true only when data
            // is exactly true; null or false both give false. extra is used directly as the click
            // handler, with no caching.
            12 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    val label = com.google.common.util.concurrent.c_2.C(composer, 2131952582)
                    val isLoading = (data as Boolean?) == true
                    FormComponents.AppBarTextButton(extra as Function0<*>, label, null, false, isLoading, composer, 0, 44)
                }
                Unit
            }

            // Variant 13: the overview screen. changed is kept in a var here because the lazy list
            // call below reuses its updated bits.
            13 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).g(paddingValues)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    val overviewState = data as OverviewState
                    // OverviewLoading only shows a fixed loading text and leaves the title state
                    // untouched. The loaded and empty branches both write a title into extra.
                    if (overviewState is OverviewLoading) {
                        val composerImpl = composer as Composer
                        composerImpl.T(-849445709)
                        org.slf4j.helpers.c_2.c(
                            com.google.common.util.concurrent.c_2.C(composerImpl, 2131952021), true, composerImpl,
                            48
                        )
                        composerImpl.p(false)
                    } else {
                        val loaded = overviewState is OverviewLoaded
                        val titleState = extra as MutableState<Any?>
                        if (loaded) {
                            val composerImpl = composer as Composer
                            composerImpl.T(-849125665)
                            // The loaded title is written into the MutableState from extra on
                            // every pass through this branch, not only when it changes.
                            titleState.value = (overviewState as OverviewLoaded).title
                            composerImpl.T(5004770)
                            val stateChanged = composerImpl.i(overviewState)
                            var remembered = composerImpl.H()
                            // OverviewListContent(overviewState) is rebuilt only when i() flags
                            // the loaded state or on the first pass.
                            if (stateChanged || remembered === androidx.compose.runtime.j.a) {
                                remembered = OverviewListContent(overviewState)
                                composerImpl.e0(remembered)
                            }
                            val listContent = remembered as Function1<*, *>
                            composerImpl.p(false)
                            // (changed shl 6) and 0x380 moves bits 1 to 3 of changed up to bits 7
                            // to 9. For example, changed 4 becomes 256 and changed 2 becomes 128,
                            // so the padding result computed above reaches the list call.
                            androidx.compose.foundation.lazy.b_2.a(
                                null, null, paddingValues, false, null, null, null, false,
                                null, listContent, composerImpl, (changed shl 6) and 0x380, 507
                            )
                            composerImpl.p(false)
                        } else {
                            // Only OverviewEmpty is accepted after the loaded check. Any other
                            // OverviewState throws, and the empty state sets only the title.
                            if (overviewState !is OverviewEmpty) {
                                throw WhenErrors.noBranch(1635167343, composer as Composer, false)
                            }
                            val composerImpl = composer as Composer
                            composerImpl.T(-846470918)
                            composerImpl.p(false)
                            titleState.value = overviewState.title
                        }
                    }
                }
                Unit
            }

            // Variant 14: the selected-tab indicator. p1 must be the list of TabPosition and extra
            // the selected-tab MutableState. The position index comes from TabsScreen.selectedTab,
            // while the width index is the raw Number in the state. Either index out of range
            // throws IndexOutOfBoundsException.
            14 -> {
                val tabPositions = p1 as List<*>
                val composer = p2 as Composer
                val indicatorDefaults = J1_2.a
                val selectedTabState = extra as MutableState<*>
                val indicatorModifier = J1_2.d(tabPositions[TabsScreen.selectedTab(selectedTabState)] as TabPosition)
                val selectedIndex = (selectedTabState.value as Number).toInt()
                // data must be a SnapshotStateList of TabWidth. The width for the selected index
                // is read on each call.
                val indicatorWidth =
                    ((data as androidx.compose.runtime.snapshots.SnapshotStateList<*>)[selectedIndex] as TabWidth).value
                val localShapes = q1_2.a
                val shape = ((composer as Composer).k(localShapes) as o1_2).b
                val cornerRadius = 0f
                // Two zero-radius FixedCorner values replace corner slots of the theme shape
                // (field b of q1_2.a), with null for the other two slots and mask 3.
                val corner = FixedCorner(cornerRadius)
                indicatorDefaults.b(
                    indicatorWidth, 0.0f, 0, 12, 0L, composer, indicatorModifier,
                    CornerShape.copy(shape, null, null, FixedCorner(cornerRadius), corner, 3)
                )
                Unit
            }

            // Variant 15 is the transfer card drawn by transferRow.
            15 -> transferRow(p1, p2, p3)

            // Variant 16: the same button as variant 22 but for AddToExistingViewModel. It is
            // enabled only while selectedOrder in extra's UpdateOrderState is non-null. Its
            // handler ActionLambda(viewModel, 25) is rebuilt only when i() flags the view model.
            16 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    val label = com.google.common.util.concurrent.c_2.C(composer, R.string.add_to_existing_add)
                    val enabled = ((extra as MutableState<*>).value as UpdateOrderState).selectedOrder != null
                    val composerImpl = composer as Composer
                    composerImpl.T(5004770)
                    val viewModel = data as AddToExistingViewModel
                    val viewModelChanged = composerImpl.i(viewModel)
                    var remembered = composerImpl.H()
                    if (viewModelChanged || remembered === androidx.compose.runtime.j.a) {
                        remembered = ActionLambda(viewModel, 25)
                        composerImpl.e0(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composerImpl.p(false)
                    FormComponents.AppBarTextButton(onClick, label, null, enabled, false, composerImpl, 0, 52)
                }
                Unit
            }

            // Variant 17: the inventory adjustment screen. data must be a MutableState holding
            // InventoryState and extra an InventoryViewModel. A loaded state draws a header plus
            // quantity and reason fields. InventoryLoading shows the R.string.action_saving text.
            // Any other state throws.
            17 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as Composer).g(paddingValues)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as Composer).x()
                ) {
                    composer.N()
                } else {
                    val baseModifier = o_2.a
                    val modifier = androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.layout.b_2.o(baseModifier, paddingValues)
                    )
                    val localColorScheme = A_2.a
                    val composerImpl = composer as Composer
                    // The outer column colour is field p of the color scheme, applied over the
                    // padded modifier from b_2.l.
                    val background = g_2.e(modifier, (composerImpl.k(localColorScheme) as y_2).p, x_2.a)
                    val topArrangement = h_2.c
                    val startAlignment = androidx.compose.ui.d_2.m
                    val columnPolicy = q_2.a(topArrangement, startAlignment, composer, 0)
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, background)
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
                    androidx.compose.runtime.b_2.t(composer, locals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        ComposeGroups.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.b_2.t(composer, materialized, setModifier)
                    val value = (data as MutableState<*>).value as InventoryState
                    // The header gets the loaded title and the outlet name.
                    if (value is InventoryLoaded) {
                        composerImpl.T(608432086)
                        InventoryScreen.Header(value.title, value.outlet.name, composer, 8)
                        val largeSpacing = AppDimens.spacingLarge
                        val spacedArrangement = h_2.g(largeSpacing)
                        // The form column uses medium and large spacing through b_2.q, then
                        // .j(o0_2.c). Its children are spaced by AppDimens.spacingLarge.
                        val formModifier = androidx.compose.foundation.layout.b_2.q(
                            baseModifier, AppDimens.spacingMedium, largeSpacing
                        ).j(o0_2.c)
                        val formPolicy = q_2.a(spacedArrangement, startAlignment, composer, 0)
                        val formKeyHash = composerImpl.P
                        val formLocals = composerImpl.m()
                        val formMaterialized = androidx.compose.ui.a_2.c(composer, formModifier)
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.h0()
                        }
                        androidx.compose.runtime.b_2.t(composer, formPolicy, setMeasurePolicy)
                        androidx.compose.runtime.b_2.t(composer, formLocals, setLocals)
                        if (composerImpl.O || composerImpl.H() != formKeyHash) {
                            ComposeGroups.updateCompositeKeyHash(formKeyHash, composerImpl, formKeyHash, setKeyHash)
                        }
                        androidx.compose.runtime.b_2.t(composer, formMaterialized, setModifier)
                        composerImpl.T(5004770)
                        val viewModel = extra as InventoryViewModel
                        val firstChanged = composerImpl.i(viewModel)
                        var firstRemembered = composerImpl.H()
                        val emptyMarker = androidx.compose.runtime.j.a
                        // InventoryCallbacks(viewModel, 0) handles quantity edits and
                        // InventoryCallbacks(viewModel, 1) handles reason edits. Both take the
                        // same form object and are rebuilt only when i() flags the view model.
                        if (firstChanged || firstRemembered === emptyMarker) {
                            firstRemembered = InventoryCallbacks(viewModel, 0)
                            composerImpl.e0(firstRemembered)
                        }
                        val onQuantityChanged = firstRemembered as Function1<*, *>
                        composerImpl.p(false)
                        val form = value.form
                        InventoryScreen.QuantityField(form, onQuantityChanged, composer, 0)
                        composerImpl.T(5004770)
                        val secondChanged = composerImpl.i(viewModel)
                        var secondRemembered = composerImpl.H()
                        if (secondChanged || secondRemembered === emptyMarker) {
                            secondRemembered = InventoryCallbacks(viewModel, 1)
                            composerImpl.e0(secondRemembered)
                        }
                        val onReasonChanged = secondRemembered as Function1<*, *>
                        composerImpl.p(false)
                        InventoryScreen.ReasonField(form, onReasonChanged, composer, 0)
                        // p(true) matches the X() of the form column, and p(false) closes the
                        // T(608432086) group of the loaded branch.
                        composerImpl.p(true)
                        composerImpl.p(false)
                    } else {
                        // InventoryLoading is matched by equality rather than by type, so only
                        // that single value reaches the loading text.
                        if (value != InventoryLoading) {
                            throw WhenErrors.noBranch(-1504396074, composerImpl, false)
                        }
                        composerImpl.T(609546443)
                        org.slf4j.helpers.c_2.c(
                            com.google.common.util.concurrent.c_2.C(composer, R.string.action_saving), true,
                            composer, 48
                        )
                        composerImpl.p(false)
                    }
                    // Matches the X() of the outer column. It runs after either inner branch, so
                    // both paths leave the same node nesting.
                    composerImpl.p(true)
                }
                Unit
            }

            // Variants 18 to 24 each go to their own private helper with the same three arguments.
            18 -> outletInventoryContent(p1, p2, p3)

            19 -> addProductAppBarAction(p1, p2, p3)

            20 -> outletsAppBarAction(p1, p2, p3)

            21 -> createPurchaseOrderContent(p1, p2, p3)

            22 -> selectPurchaseOrderAppBarAction(p1, p2, p3)

            23 -> saleNoteContent(p1, p2, p3)

            24 -> transfersEmptyContent(p1, p2, p3)

            // Button label with an optional progress indicator.
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    val centerVertically = androidx.compose.ui.d_2.k
                    val baseModifier = o_2.a
                    // The row centres its children vertically with d_2.k and is created with flag
                    // 48.
                    val rowPolicy = k0_2.a(h_2.a, centerVertically, composer, 48)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composer, baseModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.b_2.t(composer, rowPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.t(composer, locals, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        ComposeGroups.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.t(composer, materialized, androidx.compose.ui.node.g_2.d)
                    val fontWeight = androidx.compose.ui.text.font.FontWeight.h
                    val spacing = AppDimens.spacingSmall
                    val textModifier = androidx.compose.foundation.layout.b_2.r(baseModifier, 0.0f, spacing, 1)
                    // The label is data as String?, drawn with FontWeight field h. The small
                    // spacing is applied through b_2.r in one slot only.
                    Q1_2.b(
                        data as String?, textModifier, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 196656, 0, 131036
                    )
                    composerImpl.T(-1070231319)
                    // A null extra skips the inner group entirely. false opens and closes the
                    // inner group but draws nothing. true adds an element sized from spacing, then
                    // the element from T0_2.a at 20.0f with colour field b of the color scheme.
                    val showProgress = extra as Boolean?
                    if (showProgress != null) {
                        val booleanValue: Boolean = showProgress
                        composerImpl.T(-1070230310)
                        if (booleanValue) {
                            androidx.compose.foundation.layout.b_2.e(
                                composer,
                                androidx.compose.foundation.layout.b_2.p(baseModifier, spacing)
                            )
                            val localColorScheme = A_2.a
                            T0_2.a(
                                2, 0, 390, 24, ((composer as Composer).k(localColorScheme) as y_2).b, 0L, composer,
                                o0_2.m(baseModifier, 20.0f)
                            )
                        }
                        composerImpl.p(false)
                    }
                    // Closes the T(-1070231319) group opened before the null check. p(true) then
                    // matches the X() of the row.
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                Unit
            }
        }
}
