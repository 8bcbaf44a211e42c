/*
 * Builds a paged catalog search call from a search term and the previously loaded response.
 */
package com.garbenia.scanner.features.jalderel.search

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.c
import app.bravilio.LspcCatalogSearchQuery
import app.bravilio.LspcSearchData
import l2.N_2
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.ApolloResponse
import l2.c
import com.apollographql.apollo.s

// Builds the query for the next page; returns null once a loaded page has no next cursor.
internal fun JaldeRelSearchViewModel.lspcSearchQuery(
    searchTerm: String,
    response: ApolloResponse<LspcSearchData>?
): ApolloCall<LspcSearchData>? {
    val cursor = response?.c?.lspcSearch?.nextCursor
    // No response means the first page; a response with a null or empty cursor means paging is
    // done.
    if (response != null && cursor.isNullOrEmpty()) {
        return null
    }
    // Only the first page reaches N_2.f; FetchPolicy.NetworkOnly is passed to c on the call before
    // it is returned.
    return repository.apolloClient.s(
            LspcCatalogSearchQuery(
                code = searchTerm,
                nextCursor = if (cursor == null) N_2.f else Optional.Present(cursor)
            )
        )
        .also { it.c(FetchPolicy.NetworkOnly) }
}
