/*
 * Pairs a listed sale's typename with its SalesHistoryListFragment; toString prints typename under
 * the __typename label.
 */
package app.sales

import app.sale.SalesHistoryListFragment

data class SaleWithListFragment(
        val typename: String,
        val salesHistoryListFragment: SalesHistoryListFragment
) {
    override fun toString(): String {
        return "Sale(__typename=$typename, salesHistoryListFragment=$salesHistoryListFragment)"
    }
}
