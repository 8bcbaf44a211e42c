/*
 * Maps the location rows into the screen spec, with one list of input items per row and one item
 * per sub-level. Each item gets a kind from its numeric level and the row's error for that level.
 * A null id gives an unassigned item and a non-null id gives an assigned one. The cached sub-level
 * map is passed through unchanged.
 */
package com.garbenia.scanner.features.addproduct.locations

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList

internal fun locationInputStateFor(
    subLevelsByLocation: ImmutableMap<Int, ImmutableList<BinLocationSubLevel>>,
    selectedOutlet: OutletLocation?,
    outletLocations: List<BinLocation>,
): LocationScreenSpec = when {
    // Only the selected outlet decides loading; outletLocations is used as passed, even when it is
    // empty.
    selectedOutlet == null -> LocationScreenSpec.LoadingState
    else -> LocationScreenSpec.LoadedState(
        filters = FilterState(
            selectedOutlet = selectedOutlet.outlet,
            locations = outletLocations
                .mapIndexed { index, outletLocationRow ->
                    outletLocationRow.subLevels
                        .map { locations ->
                            val type = when (locations.level) {
                                // Levels 1, 2 and 3 map to Aisle, Bay and Shelf; every other
                                // value, such as 0 or 4, falls through to Bin.
                                1 -> LocationKind.Aisle
                                2 -> LocationKind.Bay
                                3 -> LocationKind.Shelf
                                else -> LocationKind.Bin
                            }
                            // errors is keyed by level number, so a level with no entry gets a
                            // null error.
                            outletLocationRow.errors[locations.level].let { error ->
                            locations.id
                                .let {
                                    // For example, a sub-level with a null id and value "A1"
                                    // becomes UnassignedLocation("A1"), and with a non-null id it
                                    // becomes AssignedLocation carrying that id as valueId;
                                    // itemLocation is the row's index.
                                    when (it) {
                                        null -> InputLocationItemSpec.UnassignedLocation(
                                            itemLocation = index,
                                            id = type,
                                            error = error,
                                            value = locations.value,
                                        )
                                        else -> InputLocationItemSpec.AssignedLocation(
                                            itemLocation = index,
                                            id = type,
                                            error = error,
                                            value = locations.value,
                                            valueId = it,
                                        )
                                    }
                                }
                            }
                        }.toImmutableList()
                }.toImmutableList(),
            subLevelsByLocation = subLevelsByLocation,
        ),
    )
}
