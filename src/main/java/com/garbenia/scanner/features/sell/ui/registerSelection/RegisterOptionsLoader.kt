/*
 * Loads all registers, groups them by outlet and publishes the result to the view model's
 * selectedOutlet. Registers are sorted before grouping, so each outlet's list keeps the
 * comparator's order. A saved outlet id narrows the map to that outlet alone; otherwise the map is
 * narrowed to the user's authorised outlets. Error and loading results both publish
 * RegisterOptionsLoading.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection

import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.sell.domain.Outlet
import com.garbenia.scanner.features.sell.domain.Register
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.first

internal class RegisterOptionsLoader(
    private val viewModel: RegisterSelectionViewModel,
    private val outletsRepository: OutletsRepository
) {

    suspend fun load() {
        // Both values are read once with first(), so later changes to the preference or to
        // authorisation only show up after another load() call.
        val preferenceOutletId = viewModel.userPreferencesRepository.outletId.first()
        val authorisedOutletIds =
            outletsRepository.authorisedOutletsFlow.first().map { it.id }.toSet()
        // If the preferred id matches no loaded outlet, the map ends up empty; it does not fall
        // back to the authorised outlets.
        viewModel.registerRepository.getAllRegisters()
            .let { result ->
                when (result) {
                    is SuccessResult -> result.data.sortedWith(
                        RegisterSortComparator()
                    ).groupBy { it.outlet }.let { mapOfOutletsAndTheirRegisters ->
                        // A preferred outlet wins; otherwise show every outlet the user is authorised for.
                        if (preferenceOutletId.isNullOrEmpty())
                            mapOfOutletsAndTheirRegisters.filter { authorisedOutletIds.contains(it.key.id) }
                        else mapOfOutletsAndTheirRegisters.filter { it.key.id == preferenceOutletId }
                    }.toImmutableMap<Outlet, List<Register>>()
                        .let { LoadedState(it) }

                    is GraphQlError -> RegisterOptionsLoading
                    is ApiLoading -> RegisterOptionsLoading
                }
            }.let { viewModel.selectedOutlet.value = it }
    }
}
