package com.mitenex.saleshistory.ui.list

import app.sales.SaleWithListFragment

/** One sale of a loaded sales history page. */
data class SaleEntry(
    val sale: SaleWithListFragment
)
