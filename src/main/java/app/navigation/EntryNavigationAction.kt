/*
 * Turns a back stack entry and a nav controller into a no-argument action whose branch number,
 * fixed at construction, picks one navigation move. Invoking it reads list, transfer or import
 * arguments from the entry, or uses the entry's own id, to build the next route, then calls the
 * controller. Branches 0 and 1 pop the current entry before navigating, so the new screen takes
 * its place, while the others push on top or pop back.
 */
package app.navigation

import com.garbenia.scanner.core.navigation.parameters.AddEditArgs
import com.garbenia.scanner.core.navigation.parameters.ReceivingRoute
import androidx.navigation.toRoute
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class EntryNavigationAction(
    val args: NavBackStackEntry,
    val navigator: NavHostController,
    val branch: Int,
) : () -> Unit {
    /**
     * Takes the same values with the controller first and the entry second, and only reorders
     * them.
     */
    constructor(
        navigator: NavHostController,
        args: NavBackStackEntry,
        branch: Int
    ) : this(args, navigator, branch)

    override fun invoke() {
        when (branch) {
            0 -> {
                navigator.popBackStack()
                // The return fires only when the entry has no arguments bundle. With a bundle but
                // no listId key, getInt yields 0, giving the route create_purchase_order/0. The
                // pop above has already happened either way.
                val listId = args.arguments?.getInt("listId") ?: return
                navigator.navigate("create_purchase_order/$listId")
                return
            }
            1 -> {
                navigator.popBackStack()
                val listId = args.arguments?.getInt("listId") ?: return
                navigator.navigate(route = "create_stock_transfer/$listId")
                return
            }
            2 -> {
                val transferId = args.arguments?.getString("transferId") ?: return
                // A missing createdAt becomes an empty string, while a missing transferId stops
                // the navigation.
                val createdAt = args.arguments?.getString("createdAt").orEmpty()
                navigator.navigate(
                    route = TransferSummaryRoute.TRANSFER_SUMMARY.buildPath(
                        transferId,
                        createdAt
                    )
                )
                return
            }
            3 -> {
                navigator.navigate(route = "fulfillments_scan/${args.id}")
                return
            }
            4 -> {
                navigator.navigate(route = "fulfillment_success/${args.id}")
                return
            }
            5 -> {
                navigator.navigate(route = "fulfillment_complete/${args.id}")
                return
            }
            6 -> {
                navigator.navigate(route = "fulfillment_success/${args.id}")
                return
            }
            7 -> {
                // Clears any add-product result stored on this entry before the lookup screen
                // opens.
                args.savedStateHandle.remove<Any>(AddEditArgs.ADD_PRODUCT_RESULT_ARG.value)
                navigator.navigate(SkuLookupRoute.instance.route)
                return
            }
            else -> {
                val source = args.toRoute<ReceivingRoute.ImportProduct>().source
                // An empty source means there is no named destination to return to
                when (source) {
                    "" -> navigator.popBackStack()
                    else -> navigator.popBackStack(source, false)
                }
                return
            }
        }
    }
}
