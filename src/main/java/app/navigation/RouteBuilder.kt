/*
 * A two-argument navigation action whose route type, fixed at construction, picks which route to
 * build from a string id and a second value. It then navigates the held controller to that route.
 * The second value is a string for types 0 and 1 and a Boolean otherwise, and a mismatch throws
 * ClassCastException.
 */
package app.navigation

import android.util.Base64
import androidx.navigation.NavHostController

class RouteBuilder(
    val navigator: NavHostController,
    val routeType: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(arg1: Any?, arg2: Any?) {
        arg1 as String
        when (routeType) {
            0 -> {
                arg2 as String
                navigator.navigate(
                    route = TransferSummaryRoute.TRANSFER_SUMMARY.buildPath(arg1, arg2)
                )
                return
            }
            1 -> {
                arg2 as String
                navigator.navigate(route = "open_transfer_scan/$arg1/$arg2")
                return
            }
            2 -> {
                arg2 as Boolean
                navigator.navigate("receive_purchase_order/$arg1/$arg2")
                return
            }
            else -> {
                arg2 as Boolean
                // The order number travels Base64-encoded inside the route
                val orderNumber = if (arg1.isNotEmpty())
                    Base64.encodeToString(arg1.toByteArray(), Base64.NO_WRAP)
                else ""
                navigator.navigate("complete?orderNumber=$orderNumber?isPurchaseOrder=$arg2")
                return
            }
        }
    }
}
