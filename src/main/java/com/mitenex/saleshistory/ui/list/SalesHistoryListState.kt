package com.mitenex.saleshistory.ui.list

/** What the sales history list shows: nothing yet, or the paged sales for the current filters (Loaded). */
sealed class SalesHistoryListState

object EmptyState : SalesHistoryListState()
