package com.garbenia.scanner.features.outlets.data

import androidx.datastore.preferences.a_2
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.DefaultApolloException
import app.picklist.OutletData
import app.picklist.OutletsQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withContext
import model.Outlet
import app.proto.user.UserDetails

private fun OutletsRepository.outletPages(): Flow<List<OutletData>> = flow {
    var shouldLoadMore = true
    // Paging starts from cursor "0" and stops when a page reports no next page or returns no
    // cursor.
    var after: String? = "0"
    while (shouldLoadMore && after != null) {
        val outletsResult = a_2.u(
            apolloClient.query(
                OutletsQuery(after = Optional.Present(after), featuredOnly = Optional.presentIfNotNull(false))
            ).execute()
        )

        // A loading result ends paging quietly with the pages emitted so far, while a GraphQL
        // error fails the whole flow.
        when (outletsResult) {
            is ApiLoading -> shouldLoadMore = false
            is GraphQlError -> {
                shouldLoadMore = false
                throw DefaultApolloException()
            }

            is SuccessResult -> {
                val outlets = outletsResult.data.connection
                // Sorted by name within each page only, so the combined list is not sorted across
                // pages.
                val list = outlets?.outlets.orEmpty()
                    .sortedWith(compareBy { it.outletFragment.name })
                emit(list)

                // Without a connection paging stays on, but the cursor is cleared, which ends the loop.
                val pageInfo = outlets?.pageInfo
                shouldLoadMore = pageInfo.let { it == null || it.hasNextPage }
                after = pageInfo?.endCursor
            }
        }
    }
}

/**
 * Internal function to get all outlets.
 */
internal fun OutletsRepository.getAllOutlets(): Flow<List<Outlet>> = flow {
    // Waits for every page before emitting once, so a failure on any page means nothing is
    // emitted.
    val allOutlets = outletPages().toList().flatten().map {
        Outlet(
            id = it.outletFragment.id,
            name = it.outletFragment.name,
            isSelected = false
        )
    }

    emit(allOutlets)
}

/**
 * Internal function to get all outlets from database.
 */
internal suspend fun OutletsRepository.getAllOutletsFromDB(): List<Outlet> = withContext(Dispatchers.IO) {
    database.outletDao().getAllOutlets()
}

/**
 * Internal suspend function to get all authorised outlets.
 */
internal suspend fun OutletsRepository.getAuthorisedOutlets(): List<Outlet> = withContext(Dispatchers.IO) {
    val outlets = database.outletDao().getAllOutlets()
    val userDetails = accountRepository.userDetails.first()
    outlets.authorisedOutlets(userDetails)
}

/**
 * Emits the given outlets, limited to the ones the user is authorised for.
 */
internal fun OutletsRepository.getAuthorisedOutletsFlow(outletsFlow: Flow<List<Outlet>>): Flow<List<Outlet>> =
    combine(outletsFlow, accountRepository.userDetails) { outlets, userDetails ->
        outlets.authorisedOutlets(userDetails)
    }

/**
 * Finds the authorised outlet with the given id.
 */
internal suspend fun OutletsRepository.getAuthorizedOutletForId(id: String): Outlet? {
    // Null when the id is unknown or outside the user's restriction.
    return getAuthorisedOutlets().firstOrNull { it.id == id }
}

/**
 * Helper function to keep only the outlets the user is restricted to, or all of them when there is no restriction.
 */
internal fun List<Outlet>.authorisedOutlets(userDetails: UserDetails): List<Outlet> {
    // An empty restriction list allows every outlet; restricted ids ["2"] over outlets 1, 2, 3
    // keep only outlet 2.
    return if (userDetails.restrictedOutletIds.isEmpty()) this
    else this.filter { outlet -> userDetails.restrictedOutletIds.any { it == outlet.id } }
}
