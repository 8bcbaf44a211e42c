package app.navigation

import com.garbenia.scanner.core.navigation.parameters.AddEditArgs
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.core.navigation.parameters.AddEditRoute
import com.garbenia.scanner.core.navigation.parameters.AddNewProductParams
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.core.navigation.parameters.ReceivingRoute
import com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting.TransferArgs
import com.garbenia.scanner.features.purchaseorder.select.PurchaseOrderArgs
import androidx.lifecycle.d
import androidx.lifecycle.e
import v1.a
import v1.h

/**
 * Provides the action for navigating to the [AddEditRoute].
 */
fun AddEditNavigationAction(
  host: androidx.navigation.NavBackStackEntry,
  navigator: v1.I_2
): (AddEditNavParams) -> Unit = { params ->
  // Navigate to route
  v1.r_2.e(navigator, AddEditRoute.AddEditRoot(params), null, 6)
  // Clear navigation result
  host.a().d(AddEditArgs.ADD_PRODUCT_RESULT_ARG.value)
}

/**
 * Provides the action for navigating to the JaldeRelSearchRoute from the ReceiveScanRoute.
 */
fun ReceiveScanSearchNavigationAction(
  host: androidx.navigation.NavBackStackEntry,
  navigator: v1.I_2,
): (String) -> Unit = { searchText ->
  // Clear navigation result
  host.a().d(AddEditArgs.ADD_PRODUCT_RESULT_ARG.value)
  // Build search route
  val destination = JaldeRelSearchRoute.buildRoute(searchText, ReceiveScanRoute.route.route)

  v1.r_2.f(navigator, destination, null, 6)
}

/**
 * Provides the action for navigating to the JaldeRelSearchRoute from the SkuLookupRoute.
 */
fun SkuLookupSearchNavigationAction(
  host: androidx.navigation.NavBackStackEntry,
  navigator: v1.I_2,
): (String) -> Unit = { searchText ->
  // Clear navigation result
  host.a().d(AddEditArgs.ADD_PRODUCT_RESULT_ARG.value)
  // Build search route
  val destination = JaldeRelSearchRoute.buildRoute(searchText, SkuLookupRoute.route.route)

  v1.r_2.f(navigator, destination, null, 6)
}

/**
 * Provides the action for navigating to the JaldeRelSearchRoute from the ProductLookupRoute.
 */
fun ProductLookupSearchNavigationAction(
  host: androidx.navigation.NavBackStackEntry,
  navigator: v1.I_2,
): (String) -> Unit = { searchText ->
  // Clear navigation result
  host.a().d(AddEditArgs.ADD_PRODUCT_RESULT_ARG.value)
  // Build search route
  val destination = JaldeRelSearchRoute.buildRoute(searchText, ProductLookupRoute.route.route)

  v1.r_2.f(navigator, destination, null, 6)
}

/**
 * Provides the action for navigating to the [AddEditRoute] with a new standard product.
 */
fun AddNewProductNavigationAction(
  host: androidx.navigation.NavBackStackEntry,
  navigator: v1.I_2,
): (AddNewProductParams) -> Unit = { params ->
  // Navigate to route
  v1.r_2.e(navigator, AddEditRoute.AddEditRoot(AddEditNavParams.Add.Standard(params)), null, 6)
  // Clear navigation result
  host.a().d(AddEditArgs.ADD_PRODUCT_RESULT_ARG.value)
}

/**
 * Provides the action for navigating to the ImportProduct route.
 */
fun ImportProductNavigationAction(
  host: androidx.navigation.NavBackStackEntry,
  navigator: v1.I_2,
): (AddNewProductParams) -> Unit = { args ->
  // Build route
  val route = ReceivingRoute.ImportProduct(
    args,
    host.h.a()?.getString("source").orEmpty()
  )

  // Navigate to route
  v1.r_2.e(navigator, route, null, 6)
}

/**
 * Provides the action that hands the added product back to the source route,
 * or pops the back stack when there is no source.
 */
fun ImportProductResultNavigationAction(
  host: androidx.navigation.NavBackStackEntry,
  navigator: v1.I_2,
): (AddProductResultParams) -> Unit = { result ->
  val source = (q9.l_2.n(host, ReceivingRoute.ImportProduct::class) as ReceivingRoute.ImportProduct).source

  when (source) {
    "" -> navigator.h()
    else -> {
      // source comes from the "source" argument read in ImportProductNavigationAction, which turns
      // a missing value into an empty string, so only a non-empty source reaches this branch. The
      // result goes under ADD_PRODUCT_RESULT_ARG, the same key the add and search actions clear
      // before they navigate, so each new flow starts without an earlier result.
      navigator.a(source).a().e(result, AddEditArgs.ADD_PRODUCT_RESULT_ARG.value)
      // Keep this after the line above so the result is already stored under the key when this
      // call runs with the same source.
      navigator.i(source, false)
    }
  }
}

/**
 * Provides the action for navigating to the [UpdateOrder] route for a purchase order.
 */
fun EditPurchaseOrderNavigationAction(
  host: androidx.navigation.NavBackStackEntry,
  navigator: v1.I_2,
): (PurchaseOrderArgs) -> Unit = { purchaseOrderArgs ->
  val updateRoute = UpdateOrder.buildPath(
    listId = host.h.a()?.getInt("listId")!!,
    orderId = purchaseOrderArgs.purchaseOrderId,
    orderNumber = purchaseOrderArgs.orderNumber.orEmpty(),
    orderType = "PURCHASE"
  )
  v1.r_2.f(navigator, updateRoute, null, 6)
}

/**
 * Provides the action for navigating to the [UpdateOrder] route for a stock transfer.
 */
fun EditTransferNavigationAction(
  host: androidx.navigation.NavBackStackEntry,
  navigator: v1.I_2,
): (TransferArgs) -> Unit = { transferArgs ->
  val updateRoute = UpdateOrder.buildPath(
    listId = host.h.a()?.getInt("listId")!!,
    orderId = transferArgs.transferId,
    orderNumber = transferArgs.transferNumber ?: "transfer",
    orderType = "TRANSFER"
  )
  v1.r_2.f(navigator, updateRoute, null, 6)
}
