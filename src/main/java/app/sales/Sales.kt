/*
 * One page of listed sales together with its paging cursors.
 */
package app.sales


data class Sales(
        val sales: List<SaleWithListFragment>,
        val pageInfo: PageInfo
)
