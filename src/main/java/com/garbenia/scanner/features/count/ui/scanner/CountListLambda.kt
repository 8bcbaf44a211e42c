/*
 * Builds composable lambdas that callers hand to Compose containers: countListItem returns the
 * content for each index of a lazy list backed by paging items, and adjustInventoryDestination
 * returns the content for a navigation destination. Neither owns state. Both read MutableState
 * holders passed in by the caller, so the caller's writes to those holders recompose the rows and
 * the destination. Callbacks are wrapped in remember, keyed on the values they capture, so a new
 * lambda is built only when a key changes. The destination passes an outlet to the screen only
 * when outletState holds a SelectedOutletState, and null otherwise.
 */
package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.garbenia.scanner.LightboxProductType
import com.garbenia.scanner.features.consignments.base.ui.items.ReceiveModeOption
import com.garbenia.scanner.features.inventory.AdjustInventoryScreen
import com.garbenia.scanner.features.inventory.AdjustInventoryViewModel
import com.garbenia.scanner.features.inventory.outlet.OutletState
import com.garbenia.scanner.features.inventory.outlet.SelectedOutletState
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.garbenia.scanner.features.inventory.outlet.OutletRecord
import productrow.ProductOutOfStockRow

/**
 * Content of one row of the count scanner's paged product list.
 */
internal fun countListItem(
    pagingItems: LazyPagingItems<LocalCountLineItem>,
    viewModel: CountViewModel,
    scope: CoroutineScope,
    listState: LazyListState,
    checked: MutableState<Pair<Boolean, Int>>,
    searchText: MutableState<String?>,
): @Composable LazyItemScope.(Int) -> Unit = { position ->
    // The row is flagged when [checked] is set for this position.
    val boolValue = checked.value.first && checked.value.second == position
    val localCountLineItem = pagingItems[position]
    if (localCountLineItem != null) {
        // Reached only once the item at this position has loaded, because a placeholder comes back
        // as null and draws no row. animateItem needs the LazyItemScope receiver that this lambda
        // declares.
        val modifier = Modifier.animateItem().fillMaxWidth()
        // Selection is a plain equality test between the product name and the search text. For
        // example, a search text of "Milk" selects only rows whose name is exactly "Milk".
        val isSelected = localCountLineItem.productName == searchText.value
        // Each callback ignores its argument and forwards to the view model, and the mode is
        // always STEP.
        ProductOutOfStockRow(
            modifier = modifier,
            productCount = localCountLineItem,
            onItemClick = remember(viewModel, localCountLineItem) { { _ -> viewModel.dismissDialog() } },
            isSelected = isSelected,
            onReset = remember(viewModel, localCountLineItem, scope, listState, position) {
                { _ ->
                    viewModel.mapBarcodeScanToEvent(localCountLineItem)
                    // The scroll is launched after the scan event has been mapped, so onReset
                    // returns at once and the row is animated back into view in the caller's
                    // scope.
                    scope.launch { listState.animateScrollToItem(position) }
                }
            },
            isChecked = boolValue,
            onFocusChange = remember(viewModel) { { _ -> viewModel.getType() } },
            onQuantityChange = remember(viewModel, localCountLineItem) { { viewModel.clearErrorDialog() } },
            modeValue = ReceiveModeOption.STEP,
        )
    }
}

/**
 * Navigation destination content showing the adjust inventory screen for the selected outlet.
 */
internal fun adjustInventoryDestination(
    viewModel: AdjustInventoryViewModel,
    productName: String,
    navController: NavController,
    onSelect: () -> Unit,
    onLoad: (OutletRecord) -> Unit,
    outletState: MutableState<OutletState>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    val productType = LightboxProductType.STANDARD_PRODUCT_TYPE
    val storedOutlet = (outletState.value as? SelectedOutletState)?.selectedOutlet
    AdjustInventoryScreen(
        viewModel = viewModel,
        performAction = remember(productName, viewModel, navController, onSelect) {
            {
                // The adjustment is validated for this product before the destination is left.
                viewModel.validateAdjustment(productName)
                // Popping comes before onSelect, so the caller is notified only after this
                // destination has left the back stack.
                navController.popBackStack()
                onSelect()
            }
        },
        productType = productType,
        storedOutlet = storedOutlet,
        onLoad = onLoad,
    )
}
