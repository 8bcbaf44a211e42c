/*
 * Assigns a picklist to a user: invoke builds AssignPicklistUserMutation from the constructor's
 * picklistId and userId, executes it on the repository's Apollo client and returns whatever a_2.u
 * makes of the response.
 */
package com.garbenia.scanner.features.fulfillments.data

import androidx.datastore.preferences.a_2
import app.graphql.response.ApiResult
import app.picklist.AssignPicklistUserMutation

class AssignPicklistLambda(
    private val repository: FulfillmentsRepository,
    private val picklistId: String,
    private val userId: String,
) {

    suspend operator fun invoke(): ApiResult<*> {
        val httpRequest = repository.apolloClient.mutation(AssignPicklistUserMutation(picklistId = picklistId, userId = userId))
        val assignPicklistData = httpRequest.execute()

        return a_2.u(assignPicklistData)
    }
}
