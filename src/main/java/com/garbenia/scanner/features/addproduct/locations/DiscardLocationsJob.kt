package com.garbenia.scanner.features.addproduct.locations

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * Each non-null outlet emitted resets the rows to its stored locations; while the outlet is null
 * nothing is reset.
 */
internal suspend fun LocationViewModel.discardLocations() {
    outletState
        .filterNotNull()
        .collectLatest { selected -> resetLocationRows(selected) }
    analytics.logEvent(
        event = AnalyticsEvent(
            id = "discard_outlet_location",
            name = "Location",
            properties = mapOf("source" to source.value.name),
            source = AnalyticsSource.Default,
        ),
    )
}
