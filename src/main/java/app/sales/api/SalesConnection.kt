package app.sales.api


/**
 * One page of sales, plus the paging state needed to continue.
 */
data class SalesConnection(
    val sales: List<Sale>,
    val pageInfo: PageInfo,
    val typename: String
) {
    // Printed under the schema's type name
    override fun toString(): String = "Sales(sales=$sales, pageInfo=$pageInfo, __typename=$typename)"
}
