/*
 * Packs two captured values and an integer selector into one two-argument function object, so a
 * single class can serve many different callbacks. The constructor fixes selector, arg1 and arg2,
 * and each invoke call switches on selector, casts the captured values and the call arguments to
 * the types that branch expects, and forwards them. In branches that take a Composer, p1 is that
 * composer and p2 is never read. Branches 11 and 23 instead treat p1 and p2 as data and act on a
 * view model plus a callback or a NavController. A value of the wrong type for the chosen branch
 * fails with a ClassCastException.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.b_2
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.a_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.navigation.compose.B_2
import androidx.navigation.compose.o_2
import androidx.paging.compose.LazyPagingItems
import app.input.SharedUiUtils
import app.navigation.AdjustVariantChildRoute
import app.permission.PermissionState
import app.permission.observeOnResume
import app.ui.actions.ActionButtonGroup
import app.ui.common2.CommonComposables
import app.ui.util.CurrencyText
import com.mitenex.apollogql.type.PicklistState
import com.garbenia.scanner.NavItem
import com.garbenia.scanner.core.shared.util.StringInput
import com.garbenia.scanner.core.shared.util.ValueBase
import com.garbenia.scanner.features.addproduct.locations.ProductLocationInputState
import com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel
import com.garbenia.scanner.features.addproduct.shared.ScannerActionsSection
import jalderel.form.ActionsHolder
import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.customer.ui.customerDetails.CustomerDetailsScreens
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentsListContent
import com.garbenia.scanner.features.fulfillments.ui.list.PagedFulfillmentsContent
import com.garbenia.scanner.features.fulfillments.ui.overview.ReceiveItemRow
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingState
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferActionHandler
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferComposables
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferListDisplayItem
import com.garbenia.scanner.features.fulfillments.ui.transfers.orderedQuantityField
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.EditTransferViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.TransferProductLineItems
import com.garbenia.scanner.features.inventory.AdjustInventoryViewModel
import com.garbenia.scanner.features.inventory.AdjustableProduct
import com.garbenia.scanner.features.inventory.AdjustmentSection
import com.garbenia.scanner.features.inventory.data.InventoryAdjustment
import com.garbenia.scanner.features.lists.ui.addproduct.QuantityStepper
import com.garbenia.scanner.features.lists.ui.view.ViewListScreen
import com.garbenia.scanner.features.lists.ui.view.ViewListViewModel
import com.garbenia.scanner.features.outlets.ui.OutletSelectScreen
import com.garbenia.scanner.features.outlets.ui.OutletSelectViewModel
import com.garbenia.scanner.features.purchaseorder.create.OrderNumberField
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import com.garbenia.scanner.features.sell.ui.SaleTextField
import inventory.report.ParcelableModel
import inventory.report.ProductInfo
import inventory.report.TabLabel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.update
import sale.SaleDetails
import sale.ui.Optional2
import v1.NavActions
import androidx.navigation.NavController
import java.math.BigDecimal

/**
 * Two-argument callback that dispatches on [selector].
 * Most branches re-run a composable with the given composer and adjusted change flags.
 */
class ComposableLambdaAdapter : (Any?, Any?) -> Unit {
    /**
     * Picks the branch in invoke. Values 0 to 28 each have their own branch, and every other
     * value, negative ones included, falls to the last branch.
     */
    @JvmField val selector: Int
    /**
     * arg1 and arg2 are never reassigned, so every call on one instance forwards the same pair.
     * Their expected types depend on the selector: for selector 0 they are a ProductInfo and a
     * list of TabLabel.
     */
    @JvmField val arg1: Any?
    @JvmField val arg2: Any?

    constructor(model: ViewModel, arg2: Any?, selector: Int) {
        // Only a ViewModel is accepted as the first captured value, so this constructor suits only
        // selectors that cast arg1 back to a view model type, such as 11, 14, 23, 26 and 27.
        this.selector = selector
        this.arg1 = model
        this.arg2 = arg2
    }

    /**
     * The third parameter is neither stored nor read, so only selector, arg1 and arg2 affect later
     * calls.
     */
    constructor(arg1: Any?, arg2: Any?, ignored: Int, selector: Int) {
        this.selector = selector
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Casts to generic types such as List<TabLabel> check only the outer type, so a list or
     * function of the wrong shape passes here and fails later, where its contents are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // Each composable branch computes a fresh changed value from b_2.x with a fixed constant
        // instead of using p2. The constant is 7 for selector 3, 49 for 12 and 19, 9 for 16 and
        // 24, and 1 for all others.
        when (selector) {
            0 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                a_2.b(arg1 as ProductInfo, arg2 as List<TabLabel>, composer, changed)
            }
            1 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                a_2.c(arg1 as String, arg2 as TabLabel, composer, changed)
            }
            2 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                SharedUiUtils.ChangesBanner(arg1 as () -> Unit, arg2 as List<*>, composer, changed)
            }
            3 -> {
                val composer = p1 as Composer
                val changed = b_2.x(7)
                ActionButtonGroup.ActionButtons(arg1 as Modifier, arg2 as () -> Unit, composer, changed)
            }
            4 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                o_2.b(arg1 as SnapshotStateList<*>, arg2 as List<*>, composer, changed)
            }
            5 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                // The content is cast to the runtime's ComposableLambda class rather than a plain
                // function type, so only a lambda of that class is accepted here.
                val content = arg2 as androidx.compose.runtime.internal.ComposableLambda
                B_2.e(arg1 as SaveableStateHolder, content, composer, changed)
            }
            6 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                observeOnResume(arg1 as PermissionState, arg2 as Lifecycle.Event, composer, changed)
            }
            7 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                Optional2.SaleDetailsRow(arg1 as SaleDetails, arg2 as String, composer, changed)
            }
            8 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                CurrencyText.NavItemList(arg1 as NavItem, arg2 as (NavItem) -> Unit, composer, changed)
            }
            9 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                a_2.j(arg1 as AnnotatedString, arg2 as () -> Unit, composer, changed)
            }
            10 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                io.ktor.util.pipeline.h_2.f(arg1 as ProductLocationInputState, arg2 as Modifier, composer, changed)
            }
            // Locations on the view model are cleared before the callback runs, so the callback
            // sees them already empty. id and type are passed on unchanged.
            11 -> {
                val id = p1 as String
                val type = p2 as ParcelableModel
                (arg1 as AddEditProductViewModel).clearLocations()
                (arg2 as (String, ParcelableModel) -> Unit).invoke(id, type)
            }
            12 -> {
                val composer = p1 as Composer
                val changed = b_2.x(49)
                ScannerActionsSection(arg1 as ActionsHolder, arg2 as () -> Unit, composer, changed)
            }
            13 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                CustomerDetailsScreens.CustomerActions(arg1 as Customer, arg2 as Function1<*, *>, composer, changed)
            }
            14 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                CommonComposables.CompleteScreen(arg1 as FulfillmentScanViewModel, arg2 as () -> Unit, composer, changed)
            }
            15 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                org.slf4j.helpers.c_2.j(arg1 as androidx.compose.ui.o_2, arg2 as () -> Unit, composer, changed)
            }
            16 -> {
                val composer = p1 as Composer
                val changed = b_2.x(9)
                PagedFulfillmentsContent(arg1 as LazyPagingItems<*>, arg2 as (ValueBase?) -> Unit, composer, changed)
            }
            17 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                FulfillmentsListContent(arg1 as ValueBase, arg2 as (ValueBase?) -> Unit, composer, changed)
            }
            18 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                ReceiveItemRow(arg1 as PicklistState, arg2 as LocalCountLineItem, composer, changed)
            }
            19 -> {
                val composer = p1 as Composer
                val changed = b_2.x(49)
                orderedQuantityField(arg1 as TransferActionHandler, arg2 as Modifier, composer, changed)
            }
            20 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                TransferComposables.TransferItemRow(arg1 as LocalCountLineItem, arg2 as PackingState, composer, changed)
            }
            21 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                org.slf4j.helpers.c_2.l(
                    arg1 as TransferListDisplayItem,
                    arg2 as (TransferListDisplayItem?) -> Unit,
                    composer,
                    changed
                )
            }
            22 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                // Here the view model is the second captured value. The ViewModel constructor
                // requires a view model first, so an adapter for selector 22 must be built with
                // the general constructor, with the line items in arg1.
                val viewModel = arg2 as EditTransferViewModel
                TransferProductLineItems(arg1 as ImmutableList<LocalCountLineItem>, viewModel, composer, changed)
            }
            // The adjustment state is replaced before navigation starts, so the new product and
            // adjustment are already in the flow when the route changes.
            23 -> {
                val product = p1 as ProductInfo
                val adj = p2 as InventoryAdjustment
                (arg1 as AdjustInventoryViewModel).adjustmentStateFlow.update {
                    // The previous state value is discarded entirely. The third argument is always
                    // false for objects built here.
                    AdjustableProduct(product, adj, false)
                }
                val route = AdjustVariantChildRoute.route.name as String
                // arg2 must be a NavController. The route is passed as its name string, with null
                // and the constant 6 as the remaining arguments.
                NavActions.navigate(arg2 as NavController, route, null, 6)
            }
            24 -> {
                val composer = p1 as Composer
                val changed = b_2.x(9)
                AdjustmentSection(arg1 as ProductInfo, arg2 as String, composer, changed)
            }
            25 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                QuantityStepper(arg1 as BigDecimal, arg2 as (BigDecimal) -> Unit, composer, changed)
            }
            26 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                ViewListScreen(arg1 as ViewListViewModel, arg2 as () -> Unit, composer, changed)
            }
            27 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                OutletSelectScreen(arg1 as OutletSelectViewModel, arg2 as () -> Unit, composer, changed)
            }
            28 -> {
                val composer = p1 as Composer
                val changed = b_2.x(1)
                OrderNumberField(arg1 as StringInput, arg2 as (StringInput) -> Unit, composer, changed)
            }
            else -> {
                // This branch also takes any selector above 28 or below 0. It throws a
                // ClassCastException if arg1 is not a String.
                val composer = p1 as Composer
                val changed = b_2.x(1)
                SaleTextField(arg1 as String, arg2 as (String) -> Unit, composer, changed)
            }
        }
    }
}
