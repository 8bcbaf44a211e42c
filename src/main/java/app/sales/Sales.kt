package app.sales

import java.util.ArrayList

/**
 * Holds one page of list results. pageInfo tells whether another page follows.
 */
data class Sales(
        val sales: ArrayList<SaleWithListFragment>,
        val pageInfo: PageInfo
)
