package com.garbenia.scanner.features.inventory.outlet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.core.navigation.parameters.EmptyNavParams
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.garbenia.scanner.features.outlets.data.local.model.Outlet

/**
 * View model for the inventory outlet selection screen.
 */
@HiltViewModel
class InventoryOutletSelectionViewModel @Inject constructor(
    userPreferencesRepository: UserPreferencesRepository,
    outletsRepository: OutletsRepository
) : ViewModel() {

    val navParams: MutableStateFlow<AddEditNavParams> = MutableStateFlow(EmptyNavParams)
    val selectedOutletId: MutableStateFlow<String?> = MutableStateFlow(null)
    private val authorisedOutlets: MutableStateFlow<List<Outlet>> = MutableStateFlow(emptyList())

    /**
     * Emits NoOutletSelection until the first combined value arrives. The upstream flows are
     * collected only while something subscribes.
     */
    val outletSelectionState: StateFlow<OutletRecord> = combine(
        authorisedOutlets,
        selectedOutletId,
        navParams,
    ) { authorisedOutlets, selectedOutletId, navParams ->
        val selectedOutlet = authorisedOutlets.firstOrNull { it.id == selectedOutletId }
        // A null id, or an id that matches no authorised outlet, gives the unselected state. This
        // includes an id that arrives before the outlets have loaded.
        if (selectedOutlet == null) {
            UnselectedState(authorisedOutlets = authorisedOutlets.toImmutableList(), navRoute = navParams.serialise())
        } else {
            // A matching outlet with no product id in the nav params emits NoOutletSelection
            // instead of a selected state.
            SelectedOutletState(
                selectedOutlet = selectedOutlet,
                productId = navParams.productId ?: return@combine NoOutletSelection,
                navRoute = navParams.serialise(),
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = NoOutletSelection,
    )

    init {
        // Runs once for each view model, filling the outlets and the selected id that feed
        // outletSelectionState.
        viewModelScope.launch {
            loadOutletSelection(
                outletsRepository,
                userPreferencesRepository,
                onOutletsLoaded = { outlets ->
                    authorisedOutlets.value = outlets
                },
                onOutletSelected = { id ->
                    selectedOutletId.value = id
                }
            )
        }
    }

    /**
     * navParams starts as EmptyNavParams, so no selected state carries a product id until this has
     * run.
     */
    fun setNavParams(params: AddEditNavParams) {
        viewModelScope.launch {
            setNavParamsCoroutine(params, navParams)
        }
    }
}
