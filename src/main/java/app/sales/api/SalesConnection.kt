package app.sales.api

import java.util.ArrayList

/**
 * One page of sales, plus the paging state needed to continue.
 */
data class SalesConnection(
    val sales: ArrayList<Sale>,
    val pageInfo: PageInfo,
    val __typename: String
) {
    // Printed under the schema's type name
    override fun toString(): String = "Sales(sales=$sales, pageInfo=$pageInfo, __typename=$__typename)"
}
