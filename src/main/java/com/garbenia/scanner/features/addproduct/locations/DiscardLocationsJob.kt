package com.garbenia.scanner.features.addproduct.locations

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSource
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Resets the rows to the stored locations of the current outlet (waiting while the outlet is null),
 * then logs the discard.
 */
internal suspend fun LocationViewModel.discardLocations() {
    outletState
        .filterNotNull()
        .first()
        .let { selected -> resetLocationRows(selected) }
    analytics.logEvent(
        event = AnalyticsEvent(
            id = "discard_outlet_location",
            name = "Location",
            properties = mapOf("source" to source.value.name),
            source = AnalyticsSource.Default,
        ),
    )
}
