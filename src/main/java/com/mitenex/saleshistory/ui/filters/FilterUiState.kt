package com.mitenex.saleshistory.ui.filters

/** The state a filter's search field and its dropdown are drawn from. */
typealias FilterUiState = UserSearchState
