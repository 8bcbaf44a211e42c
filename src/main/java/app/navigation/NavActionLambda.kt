/*
 * Runs one navigation action chosen by caseIndex, which is fixed when the instance is built, on an
 * untyped argument. Each case first casts the argument to the type it expects, so passing the
 * wrong type throws ClassCastException before anything happens. The actions come in three kinds:
 * navigating to a string route or a typed route object, handing a result to the previous
 * back-stack entry and then popping, or registering a group of composable destinations on a
 * NavGraphBuilder. Every action goes through the same navigator, which is also passed on to each
 * registered screen.
 */
package app.navigation

import android.net.Uri
import app.navigation.routes.ComposeRouteLambda
import app.addproduct.serializer.AddProductData as AddSkuResult
import com.garbenia.scanner.core.navigation.parameters.AddEditArgs
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.core.navigation.parameters.CustomerFilter
import com.garbenia.scanner.core.navigation.parameters.OutletFilter
import com.garbenia.scanner.core.navigation.parameters.ReceivingArgs
import com.garbenia.scanner.core.navigation.parameters.ReceivingRoute
import com.garbenia.scanner.core.navigation.parameters.SalesHistoryFilterParams
import com.garbenia.scanner.core.navigation.parameters.SellingRoute
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

// Shared navigation callback; caseIndex selects which action runs for the given argument.
class NavActionLambda(
    private val navigator: v1.I_2,
    private val caseIndex: Int,
) : (Any?) -> Unit {

    /**
     * Any caseIndex outside 0–13 falls through to the last branch, which expects a non-null
     * CustomerFilter.
     */
    override fun invoke(o: Any?) {
        when (caseIndex) {
            0 -> {
                // Uri.encode also escapes '/', so a name such as "a/b" stays one path segment
                // after transfer_summary/ and does not add a second one.
                val name = o as String
                navigator.navigate("transfer_summary/" + Uri.encode(name))
            }

            1 -> {
                val name = o as String
                navigator.navigate("transfer_summary/" + Uri.encode(name))
            }

            2 -> {
                val orderId = o as String
                // The orderId is placed into the path as given, and the route always ends with the
                // literal segment true.
                val routePath = "fulfillment_overview/$orderId/true"
                navigator.navigate(routePath)
            }

            3 -> {
                val arg = o as AddProductResultParams
                // The result is stored on the entry below before the pop, so that screen can read
                // it from its savedStateHandle when it comes back to the top; popping first would
                // change which entry previousBackStackEntry returns. If there is no previous
                // entry, the safe calls skip the store but the pop still runs.
                navigator.previousBackStackEntry?.savedStateHandle?.set(
                    AddEditArgs.ADD_PRODUCT_RESULT_ARG.value,
                    arg,
                )
                navigator.popBackStack()
            }

            4 -> {
                val arg = o as String
                // This follows the same store-then-pop order as case 3, but the value is a String
                // under the adjust-inventory key.
                navigator.previousBackStackEntry?.savedStateHandle?.set(
                    AddEditArgs.ADJUST_INVENTORY_RESULT_ARG.value,
                    arg,
                )
                navigator.popBackStack()
            }

            5 -> {
                // This case registers the receiving destinations: three string routes with their
                // argument lists, and one type-safe route whose typeMap tells the library how to
                // encode its custom-typed fields.
                val b = o as NavGraphBuilder
                b.composable(
                    route = ReceiveInfoRoute.route.route,
                    arguments = ReceiveInfoRoute.route.args,
                    content = ComposeRouteLambda(navigator, 27),
                )
                b.composable(
                    route = ReceiveScanRoute.route.route,
                    arguments = ReceiveScanRoute.route.args,
                    content = AddProductScreen(navigator),
                )
                b.composable(
                    route = ReceiveCompleteRoute.route.route,
                    arguments = ReceiveCompleteRoute.route.args,
                    content = ComposeRouteLambda(navigator, 28),
                )
                b.composable<ReceivingRoute.AddSkuToProduct>(
                    typeMap = ReceivingRoute.AddSkuToProduct.typeMap,
                    deepLinks = emptyList(),
                    content = ReconcileScreen(navigator),
                )
            }

            6 -> {
                val arg = o as AddSkuResult
                // The result goes under ADD_SKU_RESULT_ARG, which is the key the receiving screen
                // below must read.
                navigator.previousBackStackEntry?.savedStateHandle?.set(
                    ReceivingArgs.ADD_SKU_RESULT_ARG.value,
                    arg,
                )
                navigator.popBackStack()
            }

            7 -> {
                val purchaseOrderId = o as String
                // NavConfigLambda2(21) pops up to the receive-complete route inclusive, so the
                // completed screen is removed before the purchase order opens.
                navigator.navigate(
                    "receive_purchase_order/$purchaseOrderId/true",
                    NavConfigLambda2(21),
                )
            }

            8 -> {
                val arg = o as AddProductResultParams
                navigator.previousBackStackEntry?.savedStateHandle?.set(
                    AddEditArgs.ADD_PRODUCT_RESULT_ARG.value,
                    arg,
                )
                navigator.popBackStack()
            }

            9 -> {
                val lspcId = o as String
                // The lspcId becomes the query value without any encoding.
                val routePath = "select_variants?lspcId=$lspcId"
                navigator.navigate(routePath)
            }

            10 -> {
                // This case registers the selling destinations; only SalesHistory needs a typeMap,
                // because it carries SalesHistoryFilterParams, while the other typed routes pass
                // emptyMap().
                val b = o as NavGraphBuilder
                b.composable(
                    route = SellingRootRoute.INSTANCE.route,
                    arguments = emptyList(),
                    content = SellingRootComposable(navigator),
                )
                b.composable(
                    route = SellingCartRoute.INSTANCE.route,
                    arguments = emptyList(),
                    content = ListComposable(navigator),
                )
                b.composable(
                    route = CameraRoute.INSTANCE.route,
                    arguments = emptyList(),
                    content = ScreenComposableRouter(navigator, 3),
                )
                b.composable(
                    route = SearchCustomerRoute.ROOT.route,
                    arguments = emptyList(),
                    content = ScreenComposableRouter(navigator, 4),
                )
                b.composable(
                    route = CustomerDetailsRoute.ROOT.route,
                    arguments = emptyList(),
                    content = CustomerDetailsComposable(navigator),
                )
                b.composable(
                    route = AddCustomerRoute.INSTANCE.route,
                    arguments = AddCustomerRoute.INSTANCE.args,
                    content = ScreenComposableRouter(navigator, 5),
                )
                b.composable<SellingRoute.SalesHistory>(
                    typeMap = SellingRoute.SalesHistory.typeMap,
                    deepLinks = emptyList(),
                    content = SalesHistoryComposable(navigator),
                )
                b.composable<SellingRoute.LineItemDetails>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = ScreenComposableRouter(navigator, 6),
                )
                b.composable<SellingRoute.RegisterSelection>(
                    typeMap = emptyMap(),
                    deepLinks = emptyList(),
                    content = RegisterSelectionScreen(navigator),
                )
                b.composable(
                    route = CompleteSaleRoute.ROOT.route,
                    arguments = emptyList(),
                    content = ScreenComposableRouter(navigator, 2),
                )
            }

            11 -> {
                val lineItemId = o as String
                // The typed route object is serialized by the library, so lineItemId needs no
                // manual encoding here.
                navigator.navigate(SellingRoute.LineItemDetails(lineItemId))
            }

            12 -> {
                // The cast is nullable, so null is accepted; a null argument opens sales history
                // with both the outlet and customer filters set to null.
                val outletFilter = o as OutletFilter?
                navigator.navigate(
                    SellingRoute.SalesHistory(
                        SalesHistoryFilterParams(
                            outlet = outletFilter,
                            customer = null,
                        ),
                    ),
                )
            }

            13 -> {
                val searchTerm = o as String
                // Uri.encode escapes '&', '#' and spaces, so searchTerm stays one query value.
                val routePath = "add_customer?searchTerm=" + Uri.encode(searchTerm)
                navigator.navigate(routePath)
            }

            else -> {
                // The outlet is left out, so whatever default SalesHistoryFilterParams declares
                // for it applies.
                val customerFilter = o as CustomerFilter
                navigator.navigate(
                    SellingRoute.SalesHistory(
                        SalesHistoryFilterParams(
                            customer = customerFilter,
                        ),
                    ),
                )
            }
        }
    }
}
