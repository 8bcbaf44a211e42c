/*
 * Saves a picklist as a draft with a note: invoke sends SavePicklistMutation on the repository's
 * Apollo client and returns the result of passing the executed response to a_2.u.
 */
package com.garbenia.scanner.features.fulfillments.data

import androidx.datastore.preferences.a_2
import app.graphql.response.ApiResult
import app.picklist.SavePicklistMutation

class SaveDraftPicklistLambda(
    private val repository: FulfillmentsRepository,
    private val picklistId: String,
    private val note: String,
) {

    suspend operator fun invoke(): ApiResult<*> {
        val httpRequest = repository.apolloClient.mutation(SavePicklistMutation(picklistId = picklistId, note = note))
        val saveDraftPicklistData = httpRequest.execute()

        return a_2.u(saveDraftPicklistData)
    }
}
