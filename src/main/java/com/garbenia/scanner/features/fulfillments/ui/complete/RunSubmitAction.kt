/*
 * Runs the holder's action once and maps its result onto the holder's state. Errors become
 * FulfillmentError, and success resets the state to FulfillmentIdle.
 */
package com.garbenia.scanner.features.fulfillments.ui.complete

import fulfillment.FulfillmentError
import fulfillment.FulfillmentIdle
import kotlinx.coroutines.flow.update
import org.slf4j.helpers.c_2
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult

private suspend fun runSubmitAction(holder: SubmitButtonStateHolder) {
    // A loading result leaves the state as it was.
    when (val result = holder.action()) {
        is ApiLoading -> Unit
        is GraphQlError -> {
            val error = c_2.b0(result)
            holder.state.update { FulfillmentError(error) }
        }

        is SuccessResult<*> -> holder.state.update { FulfillmentIdle }
    }
}
