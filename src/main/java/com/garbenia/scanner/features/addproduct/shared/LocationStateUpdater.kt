/*
 * A two-argument callback that forwards bin-location edits to AddProductLocationViewModel
 * according to kind. Kind 0 adds a bin-location value and kind 1 assigns a sub-level. Any other
 * kind treats the arguments as a LocationSpec and a typed search term, records that term as a
 * sub-level value with a null first field, and stores the resulting spec in selectedLocation.
 * Arguments are cast without checks, so each kind needs the matching types.
 */
package com.garbenia.scanner.features.addproduct.shared

import com.garbenia.scanner.features.addproduct.locations.AddProductLocationViewModel
import com.garbenia.scanner.features.addproduct.locations.Assigned as AssignedLocation
import com.garbenia.scanner.features.addproduct.locations.BinLocationSubLevel
import com.garbenia.scanner.features.addproduct.locations.BinLocationValueParams
import com.garbenia.scanner.features.addproduct.locations.LocationSpec
import com.garbenia.scanner.features.addproduct.locations.Unassigned as UnassignedLocation
import kotlinx.coroutines.flow.update

class LocationStateUpdater(
    val locationViewModel: AddProductLocationViewModel,
    /** Selects which body invoke() runs. */
    val kind: Int,
) : Function2<Any, Any, Unit> {
    override fun invoke(o1: Any, o2: Any) {
        when (kind) {
            0 ->
                locationViewModel.onBinLocationValueAdded(
                    o1 as Int,
                    o2 as BinLocationValueParams
                )

            1 ->
                locationViewModel.assignSubLevel(
                    o1 as Int,
                    o2 as BinLocationSubLevel
                )

            else -> {
                val searchTerm = o2 as String
                val newState = when (val location = o1 as LocationSpec) {
                    is UnassignedLocation -> {
                        // Typing into an unassigned field re-assigns the sub-level using the raw
                        // term, and the spec stays unassigned but now carries that term.
                        locationViewModel.assignSubLevel(
                            location.locationNumber,
                            BinLocationSubLevel(null, searchTerm, location.level.level),
                        )
                        location.copy(searchTerm = searchTerm)
                    }

                    is AssignedLocation ->
                        if (location.assignedValue != searchTerm) {
                            locationViewModel.assignSubLevel(
                                location.locationNumber,
                                BinLocationSubLevel(null, searchTerm, location.level.level),
                            )
                            UnassignedLocation(
                                location.locationNumber,
                                location.level,
                                searchTerm,
                                null
                            )
                        } else {
                            location
                        }
                }

                // Runs after every branch, so the unchanged assigned spec is also written back to
                // selectedLocation.
                locationViewModel.selectedLocation.update { newState }
            }
        }
    }
}
