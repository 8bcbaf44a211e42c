package app.sales.api

import l2.P_2

/**
 * Response data of the ProductGetItemsSoldByOutlet query, wrapping its single root field.
 */
data class ProductGetItemsSoldByOutletData(
    val productGetItemsSoldByOutlet: ProductGetItemsSoldByOutlet
) : P_2 {
    // Printed under the operation's data type name
    override fun toString(): String = "Data(productGetItemsSoldByOutlet=$productGetItemsSoldByOutlet)"
}
