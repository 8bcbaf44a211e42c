/*
 * Removes the row at locationNumber from the location rows and adds that row to levelOptions. The
 * deletion event is logged whether or not a row was removed.
 */
package com.garbenia.scanner.features.addproduct.locations

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSource
import kotlinx.coroutines.flow.update

internal fun LocationViewModel.deleteLocation(locationNumber: Int) {
    locationRows.update { locations ->
        locations.toMutableList().apply {
            // getOrNull turns a negative or too-large index into a no-op instead of an exception.
            val item = locations.getOrNull(index = locationNumber)
            if (item != null) {
                remove(item)
                levelOptions.update { selectedLevels -> selectedLevels + item }
            }
        }
    }.also {
        analytics.logEvent(
            event = AnalyticsEvent(
                id = "deleted_outlet_location",
                name = "Location",
                properties = mapOf("source" to source.value.name),
                source = AnalyticsSource.Default,
            ),
        )
    }
}
