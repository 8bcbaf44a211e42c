/*
 * Wraps one SaleWithListFragment as a SalesHistoryListItem, the form each paged sale takes in the
 * list.
 */
package com.mitenex.saleshistory.ui.list

import app.sales.SaleWithListFragment

data class Entry(
    val sale: SaleWithListFragment,
) : SalesHistoryListItem()
