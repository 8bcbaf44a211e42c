/*
 * Declares the update-order route with four path arguments, and builds concrete paths that match
 * its pattern.
 */
package app.navigation

import android.net.Uri
import android.util.Base64

data object UpdateOrder : AppRoute(
  "update_order/{listId}/{orderId}/{orderNumber}/{orderType}",
  null,
  listOf(
    q9.j.f("listId", RouteArgumentSetup(20)),
    q9.j.f("orderId", RouteArgumentSetup(21)),
    q9.j.f("orderNumber", RouteArgumentSetup(22)),
    q9.j.f("orderType", RouteArgumentSetup(23)),
  ),
  2,
  6
) {

  fun buildPath(
    listId: Int,
    orderId: String,
    orderNumber: String,
    orderType: String
  ): String {
    // An empty order number stays empty, any other is Base64-encoded
    val encodedNumber = if (orderNumber.isEmpty()) {
      ""
    } else {
      // NO_WRAP keeps line breaks out of the Base64 text. Uri.encode escapes the '/', '+' and '='
      // characters that Base64 can produce, so the number stays a single path segment.
      Uri.encode(Base64.encodeToString(orderNumber.toByteArray(), Base64.NO_WRAP))
    }
    // For example, listId 5, orderId "abc", an empty number and "TRANSFER" give
    // "update_order/5/abc//TRANSFER".
    return "update_order/$listId/$orderId/$encodedNumber/$orderType"
  }
}
