/*
 * Holds the outlet-selection screen's state by combining three mutable flows (the authorised
 * outlets, the chosen outlet and the navigation parameters) into one OutletRecord stream, read as
 * outletSelectionState or uiState. On creation a coroutine in viewModelScope hands the
 * repositories and two of those flows to loadAuthorisedOutlets. Navigation parameters arrive
 * through setNavParams. The entry point is stored on its own and does not feed the combined state.
 */
package com.garbenia.scanner.features.inventory.outlet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.core.navigation.parameters.EmptyNavParams
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.garbenia.scanner.features.outlets.data.local.model.Outlet
import com.garbenia.scanner.features.inventory.OutletSelectionEntryPoint

/**
 * View model for the inventory outlet selection screen.
 */
@HiltViewModel
class InventoryOutletViewModel @Inject constructor(
    userPreferencesRepository: UserPreferencesRepository,
    outletsRepository: OutletsRepository
) : ViewModel() {

    /**
     * Starts as EmptyNavParams until setNavParams is called; each new value re-runs the combine
     * below.
     */
    val navParams: MutableStateFlow<AddEditNavParams> = MutableStateFlow(EmptyNavParams)
    val selectedOutlet: MutableStateFlow<Outlet?> = MutableStateFlow(null)
    /**
     * Private, so outside code can change it only through the flow reference passed to
     * loadAuthorisedOutlets in init.
     */
    private val authorisedOutlets: MutableStateFlow<List<Outlet>> = MutableStateFlow(emptyList())

    /**
     * Any change to one of the three flows recomputes the record. Readers see NoOutletSelection
     * until the first combined value arrives. WhileSubscribed() with no timeout stops combining as
     * soon as the last collector leaves and restarts it for the next one.
     */
    val outletSelectionState: StateFlow<OutletRecord> = combine(
        authorisedOutlets,
        selectedOutlet,
        navParams,
    ) { authorisedOutlets, selectedOutlet, navParams ->
        outletSelectionState(authorisedOutlets, selectedOutlet, navParams)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = NoOutletSelection,
    )

    init {
        // Runs once for each view model, filling the outlets and the selected outlet that feed
        // outletSelectionState.
        viewModelScope.launch {
            loadAuthorisedOutlets(
                outletsRepository,
                userPreferencesRepository,
                authorisedOutlets,
                selectedOutlet,
            )
        }
    }

    fun setNavParams(params: AddEditNavParams) {
        setNavParams(navParams, params)
    }

    /** The selection's state under the name the adjustment screen reads. */
    val uiState: StateFlow<OutletRecord> get() = outletSelectionState

    /** The flow the outlet is chosen for. */
    val entryPoint = MutableStateFlow<OutletSelectionEntryPoint?>(null)

    /**
     * Only stores the value; setting it does not re-run outletSelectionState.
     */
    fun setEntryPoint(entryPoint: OutletSelectionEntryPoint) {
        this.entryPoint.value = entryPoint
    }
}
