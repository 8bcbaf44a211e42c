/*
 * Manages the bin-location rows a user enters for an outlet, then validates them and commits them
 * to a shared holder. setOutlet seeds outletState and one blank row. The init collector reacts to
 * each outlet by copying its rows and level template and loading sub-level values from
 * LocationsRepository into subLevelsByLocation. The combined flows subLevelsListState and
 * bottomInputState expose these MutableStateFlows to readers, while the edit methods rewrite
 * locationRows. validateLocations checks the rows, writes the result to
 * SelectedLocationHolder.selectedLocation, logs a confirmation and resets the rows.
 */
package com.garbenia.scanner.features.addproduct.locations

import app.analytics.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.shared.util.ActionSuccessState
import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.MissingCodeError
import com.garbenia.scanner.core.shared.util.ValidationError
import dagger.hilt.android.lifecycle.HiltViewModel
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSource
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.garbenia.scanner.features.outlets.data.local.model.Outlet

@HiltViewModel
class AddProductLocationViewModel @Inject constructor(
    internal val locationRepository: LocationsRepository,
    private val locationUpdateRepository: SelectedLocationHolder,
    internal val analytics: AnalyticsLogger,
) : ViewModel() {
    // The chosen outlet together with its bin-location rows; null until an outlet is set.
    internal val outletState = MutableStateFlow<OutletLocation?>(null)
    /**
     * Only loadSubLevels writes this here, setting EmptyLocationsState when the sub-level query is
     * loading or fails.
     */
    internal val bottomErrorState = MutableStateFlow<LocationsErrorState?>(null)
    /**
     * Keyed by level number, with each list holding that level's values from getSubLevelValues; it
     * stays empty until the init collector has loaded an outlet.
     */
    internal val subLevelsByLocation = MutableStateFlow<ImmutableMap<Int, ImmutableList<BinLocationSubLevel>>>(
        persistentMapOf(),
    )

    /**
     * Template of levels used to rebuild a blank row when the last row is deleted; only the init
     * collector sets it, from the first row of an outlet location that has rows.
     */
    private val levelOptions = MutableStateFlow<List<BinLocationSubLevel>>(emptyList())

    // The bin-location rows this screen edits.
    internal val locationRows = MutableStateFlow<List<BinLocation>>(emptyList())

    /**
     * Drives bottomInputState: null gives InputNone, anything else gives OutletSelect.
     */
    internal val selectedLocation = MutableStateFlow<LocationSpec?>(null)

    /** The outlet whose bin locations are being entered; set to a chosen outlet location to edit its rows. */
    internal val outletLocation: MutableStateFlow<OutletLocation?> get() = outletState

    val source = MutableStateFlow<ProductAction>(AddProductAction.instance)

    /**
     * Rebuilds LocationInputState whenever any of the three flows emits, passing the sub-level
     * map, outlet and rows in that order; upstream runs only while collected, and LoadingState is
     * the value before the first combination.
     */
    val subLevelsListState = combine(
        subLevelsByLocation,
        outletState,
        locationRows,
        ::LocationInputState,
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), LoadingState)

    /** The rows' state under the name the location input reads. */
    val locationInputState get() = subLevelsListState

    /**
     * Pairs the current selection with the loaded sub-level map so the bottom input can offer that
     * map's values.
     */
    val bottomInputState = combine(
        selectedLocation,
        subLevelsByLocation,
    ) { selected, subLevels ->
        if (selected == null) InputNone else OutletSelect(selected, subLevels)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), InputNone)

    /**
     * The collector lives as long as viewModelScope, so every new outlet value, including the one
     * setOutlet emits, triggers a fresh sub-level load.
     */
    init {
        viewModelScope.launch {
            outletState.collect { outletLocation ->
                if (outletLocation != null) {
                    // An outlet location chosen for editing brings its rows (setOutlet's are the same list).
                    if (outletLocation.locations.isNotEmpty()) {
                        // After setOutlet this is the same blank list already published, so rows
                        // are reset only for outlets that carry rows.
                        locationRows.update { outletLocation.locations }
                        levelOptions.update { outletLocation.locations.first().subLevels }
                    }
                    // Suspends on the repository call; the result replaces the whole map rather
                    // than merging with the previous outlet's values.
                    val subLevels = loadSubLevels(outletLocation)
                    subLevelsByLocation.update { subLevels }
                }
            }
        }
    }

    // Loads the outlet's sub-level values grouped by level; on failure flags the empty-locations state.
    internal suspend fun loadSubLevels(outletLocation: OutletLocation): ImmutableMap<Int, ImmutableList<BinLocationSubLevel>> {
        // Queried by outlet id; a loading result is treated like an error and yields an empty map.
        return when (val res = locationRepository.getSubLevelValues(outletLocation.outlet.id)) {
            is ApiLoading, is GraphQlError -> {
                bottomErrorState.update { EmptyLocationsState }
                persistentMapOf()
            }

            is SuccessResult -> {
                // Null entries are dropped, then values are grouped by level while keeping
                // response order, e.g. values a(1), b(1), c(2) become {1: [a, b], 2: [c]}.
                res.data.binLocationSublevels.filterNotNull().map { subLevel ->
                    BinLocationSubLevel(subLevel.id, subLevel.name, subLevel.level)
                }
                    .groupBy(BinLocationSubLevel::level)
                    .mapValues { it.value.toImmutableList() }
                    .toImmutableMap()
            }
        }
    }

    // Sets `errors` on the row at `position` (the last row when null) and publishes the rows.
    fun updateLocationRows(locations: MutableList<BinLocation>, errors: Map<Int, ValidationError>, position: Int?) {
        // The caller's list is changed in place and that same list is published; the given errors
        // replace the row's whole error map instead of merging with it.
        when (position) {
            null -> {
                // With three rows, index 2 is removed, copied with the errors and appended back,
                // so it ends at index 2 again.
                val item = locations.removeAt(locations.lastIndex).copy(errors = errors)
                locations.add(item)
            }

            else -> {
                val item = locations[position].copy(errors = errors)
                locations[position] = item
            }
        }

        locationRows.update { locations }
    }

    /**
     * Clears the selection and rows only; the outlet, its sub-levels and the level template stay
     * as they were.
     */
    fun discardLocations() {
        viewModelScope.launch {
            selectedLocation.update { null }
            locationRows.update { emptyList() }
        }
    }

    fun onBinLocationValueAdded(position: Int, params: BinLocationValueParams) {
        viewModelScope.launch {
            addBinLocationValue(params, position)
        }
    }

    // Replace the sub-level entry at the given level in the row at `index` and clear that level's error.
    fun assignSubLevel(index: Int, subLevelToAssign: BinLocationSubLevel) {
        // Works on a fresh copy because update may rerun the lambda when another write races it.
        locationRows.update { rows ->
            rows.toMutableList().also { list ->
                val errorToUpdate = list[index].errors.toMutableMap()
                // The row is read again from the original rows; when it has no sub-level list,
                // nothing changes, not even its errors.
                val location = rows.getOrNull(index)
                val subLevels = location?.subLevels?.toMutableList()

                if (subLevels != null) {
                    // Errors are keyed by level number, matching the keys validateLocations uses,
                    // so assigning a value clears exactly that level's error.
                    errorToUpdate.remove(subLevelToAssign.level)

                    // Matched by level number, not position, e.g. assigning a level-3 value to a
                    // row with levels 1 to 4 replaces the third entry.
                    val levelIndex = subLevels.indexOfFirst { subLevel ->
                        subLevel.level == subLevelToAssign.level
                    }
                    subLevels[levelIndex] = subLevelToAssign

                    list[index] = list[index].copy(errors = errorToUpdate, subLevels = subLevels)
                }
            }
        }
    }

    // Delete a whole row.
    fun onLocationDeleted(position: Int) {
        viewModelScope.launch {
            locationRows.update { it.toMutableList().also { list ->
                if (list.isNotEmpty()) list.removeAt(position)

                // If the list is empty, add one
                if (list.isEmpty()) {
                    // Keeps at least one row on screen: deleting the only row adds a blank row
                    // built from levelOptions, with no sub-levels if that template is empty.
                    val levels = levelOptions.value.map {
                        BinLocationSubLevel(
                            id = null,
                            value = "",
                            level = it.level,
                        )
                    }
                    list.add(BinLocation(subLevels = levels))
                }
            } }
        }
    }

    // Starts the outlet with a single blank row covering levels 1 to 4.
    fun setOutlet(outlet: Outlet) {
        val binLocations = listOf(
            BinLocation(
                subLevels = listOf(1, 2, 3, 4).map { level ->
                    BinLocationSubLevel(
                        id = null,
                        value = "",
                        level = level
                    )
                }
            )
        )

        // Emitting the outlet wakes the init collector, which loads this outlet's sub-level
        // values.
        outletState.update { OutletLocation(outlet = outlet, locations = binLocations) }
        locationRows.update { binLocations }
    }

    // Validates the rows: every row needs at least one value, every filled level needs an id, and no
    // two rows may hold the same values. On success the rows are committed with the outlet, the
    // confirmation is logged and the rows are reset to a single blank row.
    fun validateLocations() : Boolean {
        // Old errors are cleared in a launched coroutine; the checks below work on the snapshot
        // read next, and each failure writes a new error map for one row.
        viewModelScope.launch {
            locationRows.update { rows -> rows.map { it.copy(errors = emptyMap()) } }
        }

        val immutableLocations = locationRows.value
        val currentLocations = immutableLocations.toMutableList()

        val locations = locationUpdateRepository
        val oldLocations = outletState

        // When no row holds any value, the outlet is committed with an empty location list instead
        // of being checked.
        if (immutableLocations.any { row -> row.subLevels.any { it.value.isNotEmpty() } }) {
            // The first failing row stops validation, so at most one row gets an error per call.
            immutableLocations.forEachIndexed { i, row ->
                if (!row.subLevels.any { it.value.isNotEmpty() }) {
                    // A fully blank row blocks saving once any other row has a value.
                    updateLocationRows(currentLocations, errors = mapOf(4 to FieldError.Empty), position = i)
                    return false
                }

                for (level in row.subLevels) {
                    // A typed value without an id fails at its own level, e.g. level 2 holding "B"
                    // with a null id gives {2: MissingCodeError}.
                    if (level.value.isNotEmpty() && level.id.isNullOrEmpty()) {
                        updateLocationRows(
                            currentLocations,
                            errors = mapOf(level.level to MissingCodeError),
                            position = i,
                        )
                        return false
                    }
                }
            }

            // Each row is reduced to its values ordered by level, e.g. "[A, B, , ]"; ids are
            // ignored, so rows with equal values but different ids count as duplicates.
            val invalid = immutableLocations.map { loc ->
                loc.subLevels.sortedBy { it.level }.map { it.value }.toString()
            }

            val grouped = invalid.groupBy { it }

            for (entry in grouped.entries) {
                if (entry.value.size > 1) {
                    // On a duplicate the error always goes on the last row, whichever rows
                    // actually match.
                    updateLocationRows(
                        currentLocations,
                        errors = mapOf(4 to ActionSuccessState),
                        position = null,
                    )
                    return false
                }
            }

            val outlet = oldLocations.value?.outlet

            // Without an outlet nothing is committed, yet the event is still logged and true is
            // returned.
            if (outlet != null) {
                // clear errors when user resaves
                val newBinValue = OutletLocation(
                    outlet = outlet,
                    locations = currentLocations.map { it.copy(errors = emptyMap()) },
                )

                // Errors are stripped from the committed copy so re-saving does not carry stale
                // errors.
                locations.selectedLocation.update { newBinValue }
            }
        } else {
            val outlet = oldLocations.value?.outlet

            if (outlet != null) {
                val binValue = OutletLocation(outlet = outlet, locations = emptyList())

                locations.selectedLocation.update { binValue }
            }
        }

        // Reached by both branches once every check passes, so each successful confirmation logs
        // one event.
        analytics.logEvent(
            AnalyticsEvent(
                analyticsEvent = "confirm_outlet_location",
                module = "Location",
                parameters = mapOf("source" to "add"),
                backendTime = AnalyticsSource.Esp,
            ),
        )

        // Reset in-memory rows back to a single blank row.
        locationRows.update {
            // Same blank four-level row that setOutlet creates; outletState keeps its outlet.
            listOf(BinLocation(subLevels = listOf(1, 2, 3, 4).map { level -> BinLocationSubLevel(id = null, value = "", level = level) }))
        }

        return true
    }
}
