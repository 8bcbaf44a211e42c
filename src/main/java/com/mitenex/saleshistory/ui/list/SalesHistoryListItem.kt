package com.mitenex.saleshistory.ui.list

/** A row of the sales history list: a date header or a sale. */
sealed class SalesHistoryListItem
