/*
 * Loads a single picklist by id with PickListQuery on the repository's Apollo client and returns
 * the executed response after passing it through a_2.u.
 */
package com.garbenia.scanner.features.fulfillments.data

import androidx.datastore.preferences.a_2
import app.graphql.response.ApiResult
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import app.picklist.PickListQuery

class LoadFulfillmentLambda(
    private val repository: FulfillmentsRepository,
    private val picklistId: String
) {

    suspend operator fun invoke(): ApiResult<*> {
        val httpRequest = repository.apolloClient.query(PickListQuery(picklistId = picklistId))
        // NetworkFirst asks the server first and falls back to Apollo's normalized cache only when
        // the network request fails.
        httpRequest.fetchPolicy(FetchPolicy.NetworkFirst)
        val data = httpRequest.execute()

        return a_2.u(data)
    }
}
