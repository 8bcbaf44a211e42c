/*
 * Runs a caller-supplied SalesQuery on the repository's Apollo client and returns what a_2.u makes
 * of the response, so callers decide the search's variables.
 */
package com.garbenia.scanner.features.fulfillments.data

import androidx.datastore.preferences.a_2
import app.graphql.response.ApiResult
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import app.sales.api.SalesQuery

class SearchPicklistsLambda(private val repository: FulfillmentsRepository, private val salesQuery: SalesQuery) {


    suspend operator fun invoke(): ApiResult<*> {

        val httpRequest = repository.apolloClient.query(salesQuery)
        // NetworkOnly skips Apollo's cache, so every search reflects the current server state.
        httpRequest.fetchPolicy(FetchPolicy.NetworkOnly)
        val data = httpRequest.execute()

        return a_2.u(data)
    }
}
