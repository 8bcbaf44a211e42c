/*
 * Fulfils a picklist with a chosen FulfilmentType: invoke sends FulfilPicklistMutation, mapping
 * picklistId onto the mutation's picklistID argument, then runs the executed response through
 * a_2.u and returns that result.
 */
package com.garbenia.scanner.features.fulfillments.data

import androidx.datastore.preferences.a_2
import app.graphql.response.ApiResult
import com.mitenex.apollogql.type.FulfilmentType
import app.picklist.FulfilPicklistMutation

class FulfillPicklistLambda(
    private val repository: FulfillmentsRepository,
    private val picklistId: String,
    private val fulfillmentType: FulfilmentType
) {

    suspend operator fun invoke(): ApiResult<*> {
        val httpRequest = repository.apolloClient.mutation(FulfilPicklistMutation(picklistID = picklistId, fulfilmentType = fulfillmentType))
        val fulfilmentData = httpRequest.execute()

        return a_2.u(fulfilmentData)
    }
}
