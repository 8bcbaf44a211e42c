package app.sales.api

import l2.P_2

<<<<<<< HEAD
/** The Sales query's data: one page of sales with their picklists, null when the response left it out. */
data class SalesData(val sales: SalesConnection?) : P_2
=======
/**
 * Response data of the Sales query, wrapping its single root field; sales is null when the server
 * returns none.
 */
data class SalesData(
    val sales: SalesConnection?
) : P_2 {
    // Printed under the operation's data type name
    override fun toString(): String = "Data(sales=$sales)"
}
>>>>>>> main
