package com.mitenex.saleshistory.ui.list

/** What the sales history list shows: nothing yet, or the paged sales for the current filters (Loaded). */
sealed class SalesHistoryListState

object EmptyState : SalesHistoryListState()

/** The sales could not be loaded; the screen offers a retry. */
object ErrorState : SalesHistoryListState()

/** The list screen reads the loaded state (the paged sales and their filters) under this name. */
typealias LoadedState = Loaded

/** Nothing loaded yet: the screen shows a progress indicator. */
val LoadingState: SalesHistoryListState get() = EmptyState
