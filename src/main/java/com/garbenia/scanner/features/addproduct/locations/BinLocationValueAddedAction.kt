/*
 * Creates a new sub-level value on the server for the given outlet, name and level. On success it
 * appends the value to the cached list for that level and assigns it to the row at locationNumber.
 * An error or loading result only sets the bottom error state to InputNoneIdle.
 */
package com.garbenia.scanner.features.addproduct.locations

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSource
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.update

internal suspend fun LocationViewModel.addBinLocationValue(
    params: BinLocationValueParams,
    locationNumber: Int,
) {
    // The repository's outlet receives the outlet id; this function's own locationNumber
    // is used only for assignment below.
    when (
        val result = locationRepository.createSubLevel(
            outlet = params.outlet.id,
            name = params.name,
            level = params.level,
        )
    ) {
        is SuccessResult -> {
            // The mutation output can be null; then nothing is cached or assigned, but the
            // analytics event below is still logged.
            result.data.binLocationSublevelCreate?.let { output ->
                val newBinLocationValue = BinLocationSubLevel(
                    id = output.id,
                    value = params.name,
                    level = params.level,
                )
                // Copies the map and that level's list before appending, so the flow gets new
                // immutable values; a level with no list yet starts a new one, e.g. level 2
                // holding [A] becomes [A, new].
                subLevelsByLocation.update { locations ->
                    locations.toMutableMap().also { map ->
                        val updated = (locations[params.level]?.toMutableList() ?: mutableListOf())
                            .apply { add(newBinLocationValue) }
                        map[params.level] = updated.toImmutableList()
                    }.toImmutableMap()
                }
                // Runs after the cache update, so the level's cached list already holds the value
                // being assigned.
                assignSubLevel(
                    index = locationNumber,
                    subLevelToAssign = newBinLocationValue,
                )
            }
            // Logged for every SuccessResult, including one whose output was null.
            analytics.logEvent(
                event = AnalyticsEvent(
                    analyticsEvent = "added_sublevel_value",
                    module = "Location",
                    parameters = mapOf("source" to source.value.name),
                    backendTime = AnalyticsSource.Default,
                ),
            )
        }
        is GraphQlError, is ApiLoading -> bottomErrorState.update { InputNoneIdle }
    }
}
