/*
 * Packs many small callbacks into one class. Each instance stores an integer selector and up to
 * three captured values, and invoke uses the selector to pick one action. For most selectors,
 * invoke treats its first argument as the Compose Composer and ignores the second. It casts the
 * captured values to the types the chosen composable expects and calls it with a changed value
 * taken from androidx.compose.runtime.b_2.x. Selectors 7 and 21 instead read both arguments as
 * data: a product choice, or an outlet with a route. The constructors fill the same four fields;
 * some fix the selector and others take it as a parameter.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.Outlet
import app.navigation.NavActions
import androidx.navigation.NavController
import app.product.ProductType
import app.saleshistory.config.SalesHistoryConfig
import app.saleshistory.events.SalesHistoryEvents
import app.ui.compose.ComposeComponents
import app.ui.details.DetailsContext
import app.ui.sales.SalesHistoryList
import app.ui.util.SelectionComponents
import app.ui.util.UiHelpers
import com.mitenex.saleshistory.ui.SalesHistoryScreen
import com.mitenex.saleshistory.ui.filters.FiltersSheet
import com.mitenex.saleshistory.ui.filters.SaleFiltersViewModel
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters
import com.mitenex.saleshistory.ui.list.SalesHistoryListState
import com.garbenia.scanner.core.shared.util.StringInput
import com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel
import com.garbenia.scanner.features.jalderel.catalog.JaldeRelImportViewModel
import com.garbenia.scanner.features.jalderel.catalog.CatalogScreen
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentContent
import com.garbenia.scanner.features.count.ui.create.CreateConsignmentViewModel
import com.garbenia.scanner.features.count.ui.finish.FinishScreens
import com.garbenia.scanner.features.count.ui.finish.InventoryCountFinishedViewModel
import com.garbenia.scanner.features.count.ui.scanner.CountScannerScreen2
import com.garbenia.scanner.features.count.ui.scanner.CountViewModel
import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.customer.ui.addCustomer.AddCustomerScreen
import com.garbenia.scanner.features.customer.ui.addCustomer.AddCustomerViewModel
import com.garbenia.scanner.features.customer.ui.addCustomer.CustomerFieldState
import com.garbenia.scanner.features.customer.ui.customerDetails.CustomerDetailsScreens
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferDialogs
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.EditTransferScreen
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.EditTransferViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.SearchResults
import com.garbenia.scanner.features.fulfillments.ui.transfers.list.CreateStockTransferFromListScreen
import com.garbenia.scanner.features.fulfillments.ui.transfers.list.CreateStockTransferFromListViewModel
import com.garbenia.scanner.features.inventory.AdjustInventoryViewModel
import com.garbenia.scanner.features.inventory.outlet.OutletRecord
import com.garbenia.scanner.features.inventory.variant.AdjustVariantInventoryViewModel
import com.garbenia.scanner.features.login.ui.LoginScreen
import com.garbenia.scanner.features.login.ui.LoginViewModel
import com.garbenia.scanner.features.outlets.ui.OutletLazyList
import com.garbenia.scanner.features.purchaseorder.create.CreatePurchaseOrderScreen
import com.garbenia.scanner.features.purchaseorder.create.CreatePurchaseOrderViewModel
import com.garbenia.scanner.features.receive.ui.create.CreateReceiveInventoryViewModel
import com.garbenia.scanner.features.receive.ui.create.FormState
import com.garbenia.scanner.features.receive.ui.list.PullToRefreshContent
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryPanel
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryPlaceholder
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.flow.update

/**
 * Shared two-argument lambda; [selector] picks which captured call is run.
 * Most selectors restart a composable with the captured arguments.
 */
class SwitchingLambda : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke. Values 0 to 28 have their own branches, and any other value
     * falls through to the sales history panel branch. It is set once in a constructor and never
     * changed.
     */
    @JvmField
    val selector: Int

    /**
     * The captured values have no type of their own, so invoke casts them per selector. A value of
     * the wrong type therefore throws ClassCastException when the lambda runs, not when it is
     * built.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(first: AdjustInventoryViewModel?, second: AdjustVariantInventoryViewModel?, third: NavController?) {
        // Fixed to 21, the outlet-selection branch. That branch needs both inventory view models
        // and the NavController stored in this order.
        selector = 21
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixed to 27. The receive view model goes into second and the o_2 value into first, matching
     * the order in which branch 27 reads them.
     */
    constructor(second: CreateReceiveInventoryViewModel?, first: androidx.compose.ui.o_2?, third: Function0<*>?, changed: Int) {
        selector = 27
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * General form, where the caller supplies the selector. Each argument lands in the field of
     * the same name, not the field matching its position.
     */
    constructor(first: Any?, second: Any?, third: Any?, changed: Int, selector: Int) {
        this.selector = selector
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Same fields as the general form with the parameters reordered. The value for third comes
     * second, but it still lands in third.
     */
    constructor(first: Any?, third: Function0<*>?, second: Any?, changed: Int, selector: Int) {
        this.selector = selector
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Fixed to 16, whose branch passes second, third and first to its callee in that order.
     */
    constructor(second: String?, third: Function1<*, *>?, first: androidx.compose.ui.o_2?, changed: Int) {
        selector = 16
        this.second = second
        this.third = third
        this.first = first
    }

    /**
     * Another reordering of the general form, with third taking the first position. The selector
     * is still supplied by the caller.
     */
    constructor(third: Function0<*>?, first: Any?, second: Any?, changed: Int, selector: Int) {
        this.selector = selector
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Fixed to 7. The values are: first, the optional product callback; second, the view model
     * reset before that callback runs; third, the fallback run when the callback is null.
     */
    constructor(first: Function2<*, *, *>?, third: Function0<*>?, second: AddEditProductViewModel?) {
        selector = 7
        this.first = first
        this.third = third
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // In the Composer branches, p1 must be the Composer and p2 is never read. Each branch
        // passes its own constant to b_2.x to get the changed value for its call.
        when (selector) {
            0 -> {
                // Fields go to DetailsHeader in stored order: first, second, then third.
                val changed = androidx.compose.runtime.b_2.x(1)
                UiHelpers.DetailsHeader(first as androidx.compose.ui.o_2?, second as DetailsContext?, third as Function0<*>?, p1 as Composer?, changed)
            }
            1 -> {
                val changed = androidx.compose.runtime.b_2.x(385)
                io.ktor.util.pipeline.h_2.a(first as ArrayList<*>?, second as androidx.compose.foundation.pager.PagerState?, third as Modifier?, p1 as Composer?, changed)
            }
            2 -> {
                val changed = androidx.compose.runtime.b_2.x(519)
                SalesHistoryScreen.Content(first as SelectedSalesFilters?, second as SalesHistoryConfig?, third as SalesHistoryEvents?, p1 as Composer?, changed)
            }
            3 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                // The order differs from field order here: third is passed before second, so a
                // creator for selector 3 must store the values accordingly.
                FiltersSheet.Content(first as SaleFiltersViewModel?, third as Function0<*>?, second as Function0<*>?, p1 as Composer?, changed)
            }
            4 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                SalesHistoryList.Content(first as SalesHistoryListState?, second as String?, third as Function0<*>?, p1 as Composer?, changed)
            }
            5 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                // The stored values are passed as first, third, second, so the String in second is
                // the last data argument.
                UiHelpers.InputRow(first as Function1<*, *>?, third as Function0<*>?, second as String?, p1 as Composer?, changed)
            }
            6 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                ComposeComponents.ActionButton(first as androidx.compose.ui.o_2?, second as String?, third as Function0<*>?, p1 as Composer?, changed)
            }
            7 -> {
                // Both casts are non-null. A null product id or null type throws here, before any
                // callback or reset runs.
                val productId = p1 as String
                val type = p2 as ProductType
                // A null callback selects the fallback branch below; a non-null one triggers the
                // reset-then-callback path.
                val onProductChosen = first as Function2<String, ProductType, *>?
                if (onProductChosen != null) {
                    (second as AddEditProductViewModel).reset()
                    // Runs only after reset() has returned. The callback's own result is
                    // discarded, because invoke returns Unit.
                    onProductChosen.invoke(productId, type)
                } else {
                    (third as Function0<*>).invoke()
                }
            }
            8 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                // The stored values are passed as first, third, second, the same reordering used
                // by branches 9, 19, 20 and 25.
                SelectionComponents.OptionSelector(first as ImmutableMap<*, *>?, third as Function0<*>?, second as Function1<*, *>?, p1 as Composer?, changed)
            }
            9 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                CatalogScreen.Content(first as JaldeRelImportViewModel?, third as Function0<*>?, second as Function1<*, *>?, p1 as Composer?, changed)
            }
            10 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                CreateConsignmentContent.Content(first as ImmutableList<*>?, second as CreateConsignmentViewModel?, third as Function0<*>?, p1 as Composer?, changed)
            }
            11 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                // Here third is passed first, then first, then second.
                FinishScreens.CountFinished(third as Function0<*>?, first as Function0<*>?, second as InventoryCountFinishedViewModel?, p1 as Composer?, changed)
            }
            12 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                CountScannerScreen2.Content(first as CountViewModel?, second as Function1<*, *>?, third as Function0<*>?, p1 as Composer?, changed)
            }
            13 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                AddCustomerScreen.Content(first as AddCustomerViewModel?, third as Function0<*>?, second as Function0<*>?, p1 as Composer?, changed)
            }
            14 -> {
                val changed = androidx.compose.runtime.b_2.x(7)
                // The stored values are passed in field order with its own constant for b_2.x.
                androidx.datastore.preferences.a_2.d(first as CustomerFieldState?, second as StringInput?, third as Function1<*, *>?, p1 as Composer?, changed)
            }
            15 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                CustomerDetailsScreens.CustomerDetails(first as Customer?, second as SalesHistoryPlaceholder?, third as Function0<*>?, p1 as Composer?, changed)
            }
            16 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                // The stored values are passed as second, third, first, matching how the
                // selector-16 constructor names them.
                org.slf4j.helpers.c_2.d(second as String?, third as Function1<*, *>?, first as androidx.compose.ui.o_2?, p1 as Composer?, changed)
            }
            17 -> {
                val changed = androidx.compose.runtime.b_2.x(385)
                TransferDialogs.errorDialog(first as String?, second as String?, third as Function0<*>?, p1 as Composer?, changed)
            }
            18 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                EditTransferScreen.SearchResultsList(first as Function1<*, *>?, second as SearchResults?, third as Function1<*, *>?, p1 as Composer?, changed)
            }
            19 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                EditTransferScreen.Content(first as EditTransferViewModel?, third as Function0<*>?, second as Function1<*, *>?, p1 as Composer?, changed)
            }
            20 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                CreateStockTransferFromListScreen.Content(first as CreateStockTransferFromListViewModel?, third as Function0<*>?, second as Function1<*, *>?, p1 as Composer?, changed)
            }
            21 -> {
                // Outlet choice: p1 is the chosen Outlet and p2 the route to open next. Both casts
                // are non-null, so either argument being null throws.
                val outlet = p1 as Outlet
                val navRoute = p2 as String
                (first as AdjustInventoryViewModel).setOutlet(outlet)
                (second as AdjustVariantInventoryViewModel).selectedOutlet.update { outlet }
                // Runs after both view models hold the outlet, so each is updated before
                // navigateTo is reached. The null and 6 are passed through unchanged.
                NavActions.navigateTo(third as NavController?, navRoute, null, 6)
            }
            22 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                // The stored values are passed as first, third, second: the OutletRecord, then the
                // Function0, then the Function2.
                ComposeComponents.OutletRecordItem(first as OutletRecord?, third as Function0<*>?, second as Function2<*, *, *>?, p1 as Composer?, changed)
            }
            23 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                LoginScreen.Content(first as LoginViewModel?, third as Function0<*>?, second as Function0<*>?, p1 as Composer?, changed)
            }
            24 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                OutletLazyList.Content(first as Modifier?, second as ImmutableList<*>?, third as Function1<*, *>?, p1 as Composer?, changed)
            }
            25 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                CreatePurchaseOrderScreen.Content(first as CreatePurchaseOrderViewModel?, third as Function0<*>?, second as Function1<*, *>?, p1 as Composer?, changed)
            }
            26 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                // Third is passed first, then first, then second, unlike the neighbouring Content
                // branches.
                ComposeComponents.CreateFormBody(third as Function0<*>?, first as FormState?, second as Function1<*, *>?, p1 as Composer?, changed)
            }
            27 -> {
                val changed = androidx.compose.runtime.b_2.x(1)
                // Second goes before first, the mirror of how the selector-27 constructor stores
                // them.
                ComposeComponents.ReceiveCreateContent(second as CreateReceiveInventoryViewModel?, first as androidx.compose.ui.o_2?, third as Function0<*>?, p1 as Composer?, changed)
            }
            28 -> {
                val changed = androidx.compose.runtime.b_2.x(9)
                // Uses its own constant for b_2.x, and the values are passed in field order.
                PullToRefreshContent.Content(first as androidx.paging.compose.LazyPagingItems<*>?, second as Function2<*, *, *>?, third as Function0<*>?, p1 as Composer?, changed)
            }
            else -> {
                // Reached by any selector outside 0 to 28, not by one specific value. A stray
                // selector therefore renders this panel instead of failing.
                val changed = androidx.compose.runtime.b_2.x(1)
                SalesHistoryPanel.PanelContent(first as SalesHistoryViewModel?, second as SelectedSalesFilters?, third as Function0<*>?, p1 as Composer?, changed)
            }
        }
        // Every branch ends here, so the lambda yields Unit whatever it called.
        return Unit
    }
}
