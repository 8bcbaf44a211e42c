/*
 * Completes a picklist with a note: invoke sends CompletePicklistMutation through the repository's
 * Apollo client, waits for the response and returns the result of passing that response to a_2.u.
 */
package com.garbenia.scanner.features.fulfillments.data

import androidx.datastore.preferences.a_2
import app.graphql.response.ApiResult
import app.picklist.CompletePicklistMutation

class CompletePicklistLambda(
    private val repository: FulfillmentsRepository,
    private val picklistId: String,
    private val note: String
) {

    suspend operator fun invoke(): ApiResult<*> {
        val httpRequest = repository.apolloClient.mutation(CompletePicklistMutation(picklistId = picklistId, note = note))
        val completePicklistData = httpRequest.execute()

        return a_2.u(completePicklistData)
    }
}
