/*
 * Maps a fixed integer index to one behaviour, chosen when the instance is constructed. Most
 * indices are navigation callbacks: they cast the single argument, build a route string from it,
 * then navigate, pop, or write a result into saved state. The others take a NavGraphBuilder and
 * register destinations and nested graphs. Because the class implements (Any?) -> Unit, one
 * instance can be passed as a plain callback or as the builder block of navigation(). Graph
 * branches create more instances (indices 13, 25, 26) with the same navigator, so every registered
 * screen shares one controller.
 */
package app.navigation.routes

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.navigation.composable
import countmodel.ConsignmentSummary
import app.navigation.AccountComposable
import app.navigation.AddToList
import app.navigation.UpdateOrder
import app.navigation.AllLists
import app.navigation.CountCompleteRoute
import app.navigation.CountRoute
import app.navigation.CreatePurchaseOrderRoute
import app.navigation.CreateStockTransferRoute
import app.navigation.EditListRoute
import app.navigation.FulfillmentCompleteRoute
import app.navigation.FulfillmentOverviewScreen
import app.navigation.FulfillmentSuccessRoute
import app.navigation.FulfillmentsFlowRoute
import app.navigation.FulfillmentsOverviewRoute
import app.navigation.FulfillmentsScanRoute
import app.navigation.InventoryLinks
import app.navigation.CountListRoute as InventoryRoute
import app.navigation.CreateCountRoute as InventoryUpdateCompleteRoute
import app.navigation.LightboxDetailsRoute
import app.navigation.ListFlowRoute
import app.navigation.NavConfigurator
import app.navigation.PackingSummaryRoute
import app.navigation.PickAndPackTabsRoute
import app.navigation.ProductsRoute
import app.navigation.AddProductsToCountRoute as SalesInsightsRoute
import app.navigation.SelectPurchaseOrderRoute
import app.navigation.SelectTransferRoute
import app.navigation.TransferDetailsRoute
import app.navigation.TransferEditRoute
import app.navigation.TransferScanRoute
import app.navigation.TransferSummaryRoute
import app.navigation.TransfersFlowRoute
import app.navigation.ViewListRoute
import com.mitenex.lightbox.navigation.NavigationRoute
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import inventory.report.CustomField2
import inventory.report.TabType

/**
 * Navigation callbacks and graph builders, selected by [index].
 */
class NavRouteHandler(
    val navigator: v1.I_2,
    val index: Int
) : (Any?) -> Unit {

    /**
     * Each branch casts input to the type it expects and returns after its work, so an argument of
     * the wrong type makes the cast throw before any navigation happens. Indices that are not
     * listed, including negative values and values from 29 up, all fall to the else branch.
     */
    override fun invoke(input: Any?) {
        when (index) {
            // Indices 0 and 1 behave the same way: invoice id "A12" becomes
            // "sales_history_details/A12".
            0 -> {
                val invoiceId = input as String
                val route = "sales_history_details/${invoiceId}"
                navigator.navigate(route)
                return
            }

            1 -> {
                val invoiceId = input as String
                val route = "sales_history_details/${invoiceId}"
                navigator.navigate(route)
                return
            }

            // The route object already holds the full route string, so nothing is built here.
            2 -> {
                val route = (input as NavigationRoute).route
                navigator.navigate(route = route)
                return
            }

            // The tab's label is appended as a path segment, so a tab labelled "Sizes" leads to
            // "variant_list/Sizes".
            3 -> {
                val route = (input as TabType).label
                navigator.navigate("variant_list/" + route)
                return
            }

            // The custom field's name becomes the path segment of the product_custom_fields route.
            4 -> {
                val route = (input as CustomField2).name
                navigator.navigate("product_custom_fields/${route}")
                return
            }

            // The String argument is cast but never used; a non-String argument still throws here
            // before the pop.
            5 -> {
                input as String
                navigator.popBackStack()
                return
            }

            // InventoryRoute, InventoryUpdateCompleteRoute and SalesInsightsRoute are import
            // aliases of CountListRoute, CreateCountRoute and AddProductsToCountRoute. Each of the
            // five destinations gets ComposeRouteLambda indices 2 through 6, in registration
            // order.
            6 -> {
                val builder = input as NavGraphBuilder
                val navigator0 = navigator
                builder.composable(
                    route = InventoryRoute.route.route,
                    content = ComposeRouteLambda(navigator0, 2)
                )
                // Count and count-complete register their argument lists, which declare the
                // consignmentId that indices 7, 8 and 9 put in the query string.
                builder.composable(
                    route = CountRoute.route.route,
                    arguments = CountRoute.route.arguments,
                    content = ComposeRouteLambda(navigator0, 3)
                )
                builder.composable(
                    route = CountCompleteRoute.route.route,
                    arguments = CountCompleteRoute.route.arguments,
                    content = ComposeRouteLambda(navigator0, 4)
                )
                builder.composable(
                    route = InventoryUpdateCompleteRoute.route.route,
                    content = ComposeRouteLambda(navigator0, 5)
                )
                builder.composable(
                    route = SalesInsightsRoute.route.route,
                    content = ComposeRouteLambda(navigator0, 6)
                )
                return
            }

            // The screen depends on the consignment status. STOCKTAKE_COMPLETE with id 42 goes to
            // "count_complete?consignmentId=42". Every other status goes to
            // "count?consignmentId=42".
            7 -> {
                val consignmentSummary = input as ConsignmentSummary
                if (consignmentSummary.status == ConsignmentStatus.STOCKTAKE_COMPLETE) {
                    val consignmentId = consignmentSummary.id
                    navigator.navigate("count_complete?consignmentId=$consignmentId")
                } else {
                    val consignmentId0 = consignmentSummary.id
                    navigator.navigate("count?consignmentId=$consignmentId0")
                }
                return
            }

            // This takes a bare consignment id rather than a summary, and it always opens the
            // complete screen, whatever the status.
            8 -> {
                val consignmentId = input as String
                navigator.navigate("count_complete?consignmentId=$consignmentId")
                return
            }

            // This builds the same route as index 7's non-complete case, but unlike that case it
            // also passes NavConfigurator(3) to navigate.
            9 -> {
                val consignmentId = input as String
                val route = "count?consignmentId=$consignmentId"
                navigator.navigate(route, NavConfigurator(3))
                return
            }

            // This registers a single destination whose content is an AccountComposable bound to
            // this navigator.
            10 -> {
                val builder = input as NavGraphBuilder
                builder.composable(
                    route = InventoryLinks.route.route,
                    content = AccountComposable(navigator)
                )
                return
            }

            // The argument is used as the full route, unchanged.
            11 -> {
                val route = input as String
                navigator.navigate(route = route)
                return
            }

            // This registers the list screens with ComposeRouteLambda indices 7 through 12, then
            // the nested list-flow graph. The UpdateOrder destination reuses index 12, the same
            // content as AddToList.
            12 -> {
                val builder = input as NavGraphBuilder
                val navigator0 = navigator
                builder.composable(
                    route = AllLists.route.route,
                    content = ComposeRouteLambda(navigator0, 7)
                )
                builder.composable(
                    route = CreatePurchaseOrderRoute.route.route,
                    arguments = CreatePurchaseOrderRoute.route.arguments,
                    content = ComposeRouteLambda(navigator0, 8)
                )
                builder.composable(
                    route = SelectPurchaseOrderRoute.route.route,
                    arguments = SelectPurchaseOrderRoute.route.arguments,
                    content = ComposeRouteLambda(navigator0, 9)
                )
                builder.composable(
                    route = CreateStockTransferRoute.route.route,
                    arguments = CreateStockTransferRoute.route.arguments,
                    content = ComposeRouteLambda(navigator0, 10)
                )
                builder.composable(
                    route = SelectTransferRoute.route.route,
                    arguments = SelectTransferRoute.route.arguments,
                    content = ComposeRouteLambda(navigator0, 11)
                )
                builder.composable(
                    route = AddToList.route.route,
                    arguments = AddToList.route.arguments,
                    content = ComposeRouteLambda(navigator0, 12)
                )
                // The update-order screen under the route that the select screens navigate to.
                builder.composable(
                    route = UpdateOrder.route,
                    arguments = UpdateOrder.arguments,
                    content = ComposeRouteLambda(navigator0, 12)
                )
                // The nested graph opens at EditListRoute when ListFlowRoute is navigated to. Its
                // destinations come from a new handler with index 13, which this call runs with
                // the graph's own builder.
                builder.navigation(
                    startDestination = EditListRoute.route.route,
                    route = ListFlowRoute.route.route,
                    arguments = ListFlowRoute.route.arguments,
                    builder = NavRouteHandler(navigator0, 13)
                )
                return
            }

            // These are the list-flow destinations. EditListRoute is the only one here registered
            // with deep links, and it is also the back-stack entry that indices 17 and 18 look up.
            13 -> {
                val navGraphBuilder = input as NavGraphBuilder
                val navigator0 = navigator
                navGraphBuilder.composable(
                    route = EditListRoute.route.route,
                    arguments = EditListRoute.route.arguments,
                    deepLinks = EditListRoute.route.deepLinks,
                    content = ComposeRouteLambda(navigator0, 13)
                )
                navGraphBuilder.composable(
                    route = ViewListRoute.route.route,
                    arguments = ViewListRoute.route.arguments,
                    content = ComposeRouteLambda(navigator0, 14)
                )
                navGraphBuilder.composable(
                    route = LightboxDetailsRoute.route.route,
                    content = ComposeRouteLambda(navigator0, 15)
                )
                navGraphBuilder.composable(
                    route = ProductsRoute.route.route,
                    content = ComposeRouteLambda(navigator0, 16)
                )
                return
            }

            // The Int list id becomes a path segment: 5 gives "list_edit/5".
            14 -> {
                val id = input as Int
                navigator.navigate("list_edit/$id")
                return
            }

            15 -> {
                // Hands the order number back to the previous screen.
                val orderNumber = input as String
                // The value is written into the previous entry's saved state before the pop, so
                // the screen below can read "orderNumber" once it is shown again. With no previous
                // entry, the ?. chain skips the write and only the pop happens.
                navigator.previousBackStackEntry?.savedStateHandle?.set("orderNumber", orderNumber)
                navigator.popBackStack()
                return
            }

            // This mirrors index 15 but uses the key "transferNumber".
            16 -> {
                val prevEntryArgument = input as String
                navigator.previousBackStackEntry?.savedStateHandle?.set("transferNumber", prevEntryArgument)
                navigator.popBackStack()
                return
            }

            // The pair is stored under "purchaseOrderUpdatedArg" on the edit-list entry, and the
            // transfer key is set to null. This way the edit screen sees only the latest kind of
            // update. The pop then returns to that entry and keeps it, since inclusive is false.
            // getBackStackEntry throws if no edit-list entry is on the back stack.
            17 -> {
                val next = input as Pair<*, *>
                val route = EditListRoute.route.route
                navigator.getBackStackEntry(route)
                    .savedStateHandle
                    .set("purchaseOrderUpdatedArg", next)
                navigator.getBackStackEntry(route)
                    .savedStateHandle
                    .set<Pair<*, *>>("transferOrderUpdatedArg", null)
                navigator.popBackStack(route = route, inclusive = false)
                return
            }

            // This mirrors index 17: the transfer pair is stored and the purchase-order key is
            // cleared, so the two results never reach the edit screen together.
            18 -> {
                val next0 = input as Pair<*, *>
                val route = EditListRoute.route.route
                navigator.getBackStackEntry(route)
                    .savedStateHandle
                    .set("transferOrderUpdatedArg", next0)
                navigator.getBackStackEntry(route)
                    .savedStateHandle
                    .set<Pair<*, *>>("purchaseOrderUpdatedArg", null)
                navigator.popBackStack(route = route, inclusive = false)
                return
            }

            // Indices 19 to 23 each turn an Int id into one path segment. For example, 7 gives
            // "create_purchase_order/7".
            19 -> {
                val orderId = input as Int
                navigator.navigate("create_purchase_order/$orderId")
                return
            }

            // The same id pattern is used, with the select_purchase_order route.
            20 -> {
                val orderId0 = input as Int
                navigator.navigate("select_purchase_order/$orderId0")
                return
            }

            // The same id pattern is used, with the create_stock_transfer route.
            21 -> {
                val transferID = input as Int
                navigator.navigate("create_stock_transfer/$transferID")
                return
            }

            // The same id pattern is used, with the select_stock_transfer route.
            22 -> {
                val stockTransferID = input as Int
                navigator.navigate("select_stock_transfer/$stockTransferID")
                return
            }

            // The same id pattern is used, with the list_view route.
            23 -> {
                val listId = input as Int
                navigator.navigate("list_view/$listId")
                return
            }

            // This registers the pick-and-pack tabs screen, then two sibling nested graphs. The
            // transfers flow starts at TransferEditRoute and is filled by index 25. The
            // fulfillments flow starts at FulfillmentsOverviewRoute and is filled by index 26.
            24 -> {
                val navGraphBuilder = input as NavGraphBuilder
                val navigator0 = navigator
                navGraphBuilder.composable(
                    route = PickAndPackTabsRoute.route.route,
                    content = ComposeRouteLambda(navigator0, 17),
                )

                navGraphBuilder.navigation(
                    startDestination = TransferEditRoute.route.route,
                    route = TransfersFlowRoute.route.route,
                    arguments = TransfersFlowRoute.route.arguments,
                    builder = NavRouteHandler(navigator0, 25)
                )

                navGraphBuilder.navigation(
                    startDestination = FulfillmentsOverviewRoute.route.route,
                    route = FulfillmentsFlowRoute.route.route,
                    arguments = FulfillmentsFlowRoute.route.arguments,
                    builder = NavRouteHandler(navigator0, 26)
                )
                return
            }

            // This builds the transfers flow with ComposeRouteLambda indices 18 through 22. The
            // summary destination takes its route and arguments from
            // TransferSummaryRoute.TRANSFER_SUMMARY, whereas the others use .route.
            25 -> {
                val navGraphBuilder0 = input as NavGraphBuilder
                val navigator0 = navigator
                navGraphBuilder0.composable(
                    route = TransferEditRoute.route.route,
                    arguments = TransferEditRoute.route.arguments,
                    content = ComposeRouteLambda(navigator0, 18)
                )
                navGraphBuilder0.composable(
                    route = TransferDetailsRoute.route.route,
                    arguments = TransferDetailsRoute.route.arguments,
                    content = ComposeRouteLambda(navigator0, 19)
                )
                navGraphBuilder0.composable(
                    route = PackingSummaryRoute.route.route,
                    arguments = PackingSummaryRoute.route.arguments,
                    content = ComposeRouteLambda(navigator0, 20)
                    )
                navGraphBuilder0.composable(
                    route = TransferSummaryRoute.TRANSFER_SUMMARY.route,
                    arguments = TransferSummaryRoute.TRANSFER_SUMMARY.arguments,
                    content = ComposeRouteLambda(navigator0, 21)
                )
                navGraphBuilder0.composable(
                    route = TransferScanRoute.route.route,
                    arguments = TransferScanRoute.route.arguments,
                    content = ComposeRouteLambda(navigator0, 22)
                )
                return
            }

            // In the fulfillments flow, the overview content is a FulfillmentOverviewScreen bound
            // to the navigator. The scan, complete and success screens use ComposeRouteLambda
            // indices 23 to 25.
            26 -> {
                val navGraphBuilder1 = input as NavGraphBuilder
                val navigator0 = navigator
                navGraphBuilder1.composable(
                    route = FulfillmentsOverviewRoute.route.route,
                    arguments = FulfillmentsOverviewRoute.route.arguments,
                    content = FulfillmentOverviewScreen(navigator0)
                )
                navGraphBuilder1.composable(
                    route = FulfillmentsScanRoute.route.route,
                    arguments = FulfillmentsScanRoute.route.arguments,
                    content = ComposeRouteLambda(navigator0, 23)
                )
                navGraphBuilder1.composable(
                    route = FulfillmentCompleteRoute.route.route,
                    arguments = FulfillmentCompleteRoute.route.arguments,
                    content = ComposeRouteLambda(navigator0, 24)
                )
                navGraphBuilder1.composable(
                    route = FulfillmentSuccessRoute.route.route,
                    arguments = FulfillmentSuccessRoute.route.arguments,
                    content = ComposeRouteLambda(navigator0, 25)
                )
                return
            }

            // The last path segment is always false from this branch: id "F9" gives
            // "fulfillment_overview/F9/false".
            27 -> {
                val fulfillmentId = input as String
                navigator.navigate("fulfillment_overview/$fulfillmentId/false")
                return
            }

            // A String transfer id becomes the path segment, so "T3" gives "transfer_edit/T3".
            28 -> {
                val id = input as String
                navigator.navigate("transfer_edit/$id")
                return
            }

            else -> {
                // This branch handles index 29 and every other index not listed above. It treats
                // the input as a String transfer id: "T3" gives "transfer_details/T3".
                val stockTransferID = input as String
                navigator.navigate("transfer_details/$stockTransferID")
                return
            }
        }
    }
}
