/*
 * Holds the outlet list for the selection screen and records which outlet is chosen. On creation
 * it reads the stored outlet scope once, then rebuilds the list from the repository's ordered
 * outlets on every emission, marking the one whose id matches. Selecting an item saves its id and
 * updates the shown list locally. The next step runs a full sync inside the sync manager's loading
 * wrapper.
 */
package com.garbenia.scanner.features.outlets.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.syncer.SyncManager
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class OutletSelectViewModel @Inject constructor(
    internal val userPreferencesRepository: UserPreferencesRepository,
    internal val syncManager: SyncManager,
    internal val outletsRepository: OutletsRepository
) : ViewModel() {

    val outletItems = MutableStateFlow<ImmutableList<SelectionState>>(persistentListOf())
    internal var currentOutletId: String? = null

    init {
        viewModelScope.launch {
            // Only the first stored scope is read ("" before any outlet is chosen, so the first
            // login's choice lists the outlets with none selected).
            currentOutletId = userPreferencesRepository.outletScope.first()
            // If the stored scope's first value is null, the list is never loaded and stays empty.
            if (currentOutletId != null) {
                // This collection runs for the view model's lifetime, and each emission is matched
                // against currentOutletId, so a choice made through selectOutletId survives later
                // repository updates.
                outletsRepository.orderedOutlets().collect { orderedOutlets ->
                    outletItems.value = orderedOutlets.map {
                        Individual(it, isSelected = it.id == currentOutletId)
                    }.toImmutableList()
                }
            }
        }
    }

    fun moveToNextFlow() {
        syncManager.withLoading { syncManager.fullSync() }
    }

    fun selectOutletId(outletItem: SelectionState) {
        // Items with no outlet are ignored, so nothing is saved and the list is unchanged.
        outletItem.state?.let {
            userPreferencesRepository.saveOutletId(it.id)
            updateCurrentList(it.id)
        }
    }

    private fun updateCurrentList(newOutletId: String) {
        currentOutletId = newOutletId
        // Rebuilds from the list already shown rather than from the repository: selecting B in [A
        // selected, B] gives [A unselected, B selected].
        outletItems.value = outletItems.value.map {
            Individual(it.state!!, isSelected = it.state?.id == newOutletId)
        }.toPersistentList()
    }
}
