/*
 * Works out the outlet-picker state from the authorised outlets, the current selection and the
 * navigation parameters, and loads those inputs into state flows. loadAuthorisedOutlets fills the
 * outlet list and keeps the selection in step with the stored preference. setNavParams stores the
 * parameters, and outletSelectionState combines the three values into one state.
 */
package com.garbenia.scanner.features.inventory.outlet

import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams.Edit
import com.garbenia.scanner.features.account.data.UserPreferencesRepository as AccountPreferences
import com.garbenia.scanner.features.account.data.getPreferenceFlow
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import com.garbenia.scanner.features.outlets.data.local.model.Outlet
import app.navigation.AdjustStandardProductRoute
import app.navigation.AdjustVariantFamilyRoute

internal fun outletSelectionState(
    authorisedOutlets: List<Outlet>,
    selectedOutlet: Outlet?,
    params: AddEditNavParams,
) = when {
    // Checked first, so an empty outlet list gives NoOutletSelection even when an outlet is
    // selected.
    authorisedOutlets.isEmpty() -> NoOutletSelection
    // Standard and variant edits differ only in their route path. A selected outlet adds the
    // product ID; without one, every authorised outlet is offered.
    params is Edit.Standard && selectedOutlet != null -> SelectedOutletState(
        selectedOutlet = selectedOutlet,
        productId = params.productId,
        navRoute = AdjustStandardProductRoute.instance.path,
    )
    params is Edit.Standard && selectedOutlet == null -> UnselectedState(
        authorisedOutlets = authorisedOutlets.toImmutableList(),
        navRoute = AdjustStandardProductRoute.instance.path,
    )
    params is Edit.Variant && selectedOutlet != null -> SelectedOutletState(
        selectedOutlet = selectedOutlet,
        productId = params.productId,
        navRoute = AdjustVariantFamilyRoute.route.path,
    )
    params is Edit.Variant && selectedOutlet == null -> UnselectedState(
        authorisedOutlets = authorisedOutlets.toImmutableList(),
        navRoute = AdjustVariantFamilyRoute.route.path,
    )
    else -> NoOutletSelection
}

internal fun setNavParams(
    navParams: MutableStateFlow<AddEditNavParams>,
    params: AddEditNavParams,
) {
    navParams.update {
        params
    }
}

internal suspend fun loadAuthorisedOutlets(
    outletsRepository: OutletsRepository,
    userPreferencesRepository: AccountPreferences,
    authorisedOutlets: MutableStateFlow<List<Outlet>>,
    selectedOutletId: MutableStateFlow<Outlet?>,
) {
    // Outlets are fetched only once, and later preference changes are matched against this same
    // list.
    val outlets = outletsRepository.getAuthorisedOutlets()

    authorisedOutlets.update {
        outlets
    }

    userPreferencesRepository
        .getPreferenceFlow()
        .collectLatest { preference ->
            preference?.let { outletId ->
                selectedOutletId.update {
                    // A stored ID with no matching outlet sets the selection to null, while a null
                    // preference leaves it unchanged. collectLatest keeps this function suspended
                    // for as long as the preference flow stays open.
                    outlets.find { it.id == outletId }
                }
            }
        }
}
