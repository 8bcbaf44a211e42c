/*
 * Converts a search response into a Result of its products and stores the item count in
 * searchResultsCount.
 */
package com.garbenia.scanner.features.jalderel.search

import androidx.compose.runtime.MutableIntState
import com.apollographql.apollo.exception.DefaultApolloException
import app.bravilio.LspcSearchData
import app.bravilio.Product
import com.apollographql.apollo.api.ApolloResponse
import l2.a
import l2.b
import l2.d

internal fun lspcSearchResult(response: ApolloResponse<LspcSearchData>, searchResultsCount: MutableIntState) = if (response.b()) {
    // If d is null or empty, msg is null.
    val msg = response.d?.firstOrNull()?.a
    Result.failure<List<Product>>(DefaultApolloException(msg))
} else {
    response.a().lspcSearch.items.toList().also {
        // Overwritten, not summed, so it holds only this response's count.
        searchResultsCount.intValue = it.size
    }.let { Result.success(it) }
}
