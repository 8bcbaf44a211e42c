package com.google.accompanist.swiperefresh

/** c = the state's refreshing flag (its value reads and writes isRefreshing). */
val SwipeRefreshState.c: RefreshingFlag get() = RefreshingFlag(this)

/** The refreshing flag of a [SwipeRefreshState], as compiled code writes it (`c.value = refreshing`). */
class RefreshingFlag(private val state: SwipeRefreshState) {
    var value: Boolean
        get() = state.isRefreshing
        set(refreshing) {
            state.isRefreshing = refreshing
        }
}
