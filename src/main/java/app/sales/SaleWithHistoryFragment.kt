/*
 * Pairs a sale's GraphQL __typename with its full SalesHistoryFragment; toString labels it Sale.
 */
package app.sales

import app.sale.SalesHistoryFragment

data class SaleWithHistoryFragment(
        val __typename: String,
        val salesHistoryFragment: SalesHistoryFragment
) {
    override fun toString(): String {
        return "Sale(__typename=$__typename, salesHistoryFragment=$salesHistoryFragment)"
    }
}
