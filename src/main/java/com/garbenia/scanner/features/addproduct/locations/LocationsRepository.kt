/*
 * Talks to the bin location GraphQL API through one Apollo client and turns a product's bin
 * locations into per-outlet groups for the screen. Each suspend method builds one query or
 * mutation with its input marked Present, executes it, and passes the response to a_2.u, returning
 * that result as a UiState. The methods share no state beyond the client. groupLocationsByOutlet
 * uses no client and works only on the two lists it is given.
 */
package com.garbenia.scanner.features.addproduct.locations

import app.binlocation.AssignProductToBinLocationSubLevelsMutation
import app.binlocation.BinLocationSubLevelsByOutletIdQuery
import app.binlocation.CreateSubLevelWithValueMutation
import binlocation.ProductRemoveFromBinLocationMutation
import app.binlocation.ReassignProductToBinLocationSubLevelsMutation
import app.binlocation.AssignProductToBinLocationBySublevelsData
import app.binlocation.BinLocationSublevelCreateData
import app.binlocation.BinLocationSublevelsData
import app.binlocation.ReassignProductBinLocationData
import app.binlocation.RemoveProductFromBinLocationData
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import model.ProductBinLocation
import com.garbenia.scanner.features.outlets.data.local.model.Outlet
import api.schema.AssignProductToBinLocationBySublevelsInput
import api.schema.BinLocationSublevelCreateInput
import api.schema.ReassignBinLocationInput
import api.schema.RemoveProductFromBinLocationInput

class LocationsRepository(private val apolloClient: ApolloClient) {

    /**
     * NetworkOnly skips the normalized cache for this read, so sub-level values come from the
     * server on every call; the mutations below keep the client's default policy.
     */
    suspend fun getSubLevelValues(outletId: String): UiState<BinLocationSublevelsData> {
        val response = apolloClient
            .query(BinLocationSubLevelsByOutletIdQuery(outletIds = Optional.Present(listOf(outletId))))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .execute()
        return androidx.datastore.preferences.a_2.u(response)
    }

    suspend fun editExistingLocationForProduct(
        input: ReassignBinLocationInput
    ): UiState<ReassignProductBinLocationData> {
        return androidx.datastore.preferences.a_2.u(
            apolloClient
                .mutation(ReassignProductToBinLocationSubLevelsMutation(input = Optional.Present(input)))
                .execute()
        )
    }

    suspend fun removeLocationFromProduct(
        input: RemoveProductFromBinLocationInput
    ): UiState<RemoveProductFromBinLocationData> {
        return androidx.datastore.preferences.a_2.u(
            apolloClient
                .mutation(ProductRemoveFromBinLocationMutation(input = Optional.Present(input)))
                .execute()
        )
    }

    /**
     * A new sub-level is described only by its outlet id, level number and name, and no product is
     * involved in the call.
     */
    suspend fun createSubLevel(
        outlet: String,
        name: String,
        level: Int,
    ): UiState<BinLocationSublevelCreateData> {
        return androidx.datastore.preferences.a_2.u(
            apolloClient
                .mutation(
                    CreateSubLevelWithValueMutation(
                        Optional.Present(
                            BinLocationSublevelCreateInput(
                                outletID = outlet,
                                level = level,
                                name = name,
                            )
                        )
                    )
                )
                .execute()
        )
    }

    suspend fun assignNewLocationToProduct(
        input: AssignProductToBinLocationBySublevelsInput
    ): UiState<AssignProductToBinLocationBySublevelsData> {
        return androidx.datastore.preferences.a_2.u(
            apolloClient
                .mutation(AssignProductToBinLocationSubLevelsMutation(input = Optional.Present(input)))
                .execute()
        )
    }

    companion object {
        fun groupLocationsByOutlet(
            authorisedOutlets: List<Outlet>,
            binLocations: List<ProductBinLocation>
        ): ImmutableList<OutletLocation> {
            // Outlets keep the order of authorisedOutlets. Bin locations whose outletID matches no
            // authorised outlet appear nowhere, and outlets left with no locations are dropped by
            // the final filter.
            return authorisedOutlets.map { outlet ->
                val locationsForOutlet = binLocations.filter { it.outletID == outlet.id }
                OutletLocation(
                    outlet = outlet,
                    locations = locationsForOutlet.map { bin ->
                        com.garbenia.scanner.features.addproduct.locations.BinLocation(
                            id = bin.id,
                            // One entry per sub-level 1 to 4, empty where this outlet has none set.
                            subLevels = (1..4).map { level ->
                                val subLevel = bin.sublevels?.firstOrNull {
                                    // A sub-level counts only if it belongs to this same outlet
                                    // and has this level. When there are duplicates, the first
                                    // match wins; a null sublevels list leaves all four entries
                                    // blank, and levels outside 1 to 4 are ignored. Example:
                                    // sub-levels at levels 1 and 3 for the outlet give entries 1
                                    // and 3 with their id and name, while entries 2 and 4 get a
                                    // null id and a blank value.
                                    it?.outletId == outlet.id && it?.level == level
                                }
                                BinLocationSubLevel(
                                    id = subLevel?.id,
                                    value = subLevel?.name ?: "",
                                    level = level
                                )
                            }.toMutableList()
                        )
                    }.toImmutableList()
                )
            }.filter { it.locations.isNotEmpty() }.toImmutableList()
        }
    }
}
