package com.mitenex.saleshistory.ui.filters

import models.OutletRef

/** The outlets the filter screen offers, sorted; ErrorState when none could be had. */
sealed class FilterOptionsState(val sortedOutlets: List<OutletRef>) {
    object ErrorState : FilterOptionsState(emptyList())
}

/** The state OutletResultCollector sets when the outlets query answers with an error. */
typealias FilterErrorState = FilterOptionsState.ErrorState
