/*
 * Changes the quantity of one line item on a picklist: invoke sends UpdatePicklistLineItemMutation
 * with the picklist id, line item id and new quantity, then returns the response passed through
 * a_2.u.
 */
package com.garbenia.scanner.features.fulfillments.data

import androidx.datastore.preferences.a_2
import app.graphql.response.ApiResult
import app.picklist.UpdatePicklistLineItemMutation
import java.math.BigDecimal

class UpdatePicklistLineItemLambda(
    private val repository: FulfillmentsRepository,
    private val picklistId: String,
    private val lineItemId: String,
    private val lineItemQuantity: BigDecimal

) {

    suspend operator fun invoke(): ApiResult<*> {
        // The quantity is passed on as the BigDecimal the caller gave, with no rounding or
        // conversion in this class.
        val httpRequest = repository.apolloClient.mutation(
            UpdatePicklistLineItemMutation(
                picklistId = picklistId,
                lineItemId = lineItemId,
                lineItemQuantity = lineItemQuantity
            )
        )
        val updatePicklistLineItemData = httpRequest.execute()

        return a_2.u(updatePicklistLineItemData)
    }
}
