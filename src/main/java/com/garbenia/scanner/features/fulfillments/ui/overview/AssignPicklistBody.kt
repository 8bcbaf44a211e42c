/*
 * Assigns the picklist for purchaseOrderId to the signed-in user and feeds the outcome into the
 * view model's state. Errors go to scanState. A success clears scanState, replaces loadState with
 * the returned fragment and posts a PicklistAssigned event. A loading result changes nothing.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview

import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import app.picklist.UpdatePicklistData2
import com.garbenia.scanner.core.shared.util.NullValue
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.WrappedValue
import kotlinx.coroutines.flow.update
import org.slf4j.helpers.c_2

suspend fun FulfillmentOverviewViewModel.assignPicklistBody() {
    // Both ids use !!, so a null purchaseOrderId or user id throws before any request is made.
    when (val result = fulfillmentsRepository.assignPicklist(purchaseOrderId!!, accountRepository.getUserDetails().id!!)) {
        is ApiLoading<*> -> Unit
        is GraphQlError -> {
            val error = c_2.b0(result)
            scanState.update { error }
        }
        is SuccessResult<*> -> {
            scanState.update { null }
            loadState.update {
                val data = result.data as UpdatePicklistData2
                val body = data.updatePicklist
                // A null updatePicklist becomes NullValue, which overViewState renders as the
                // fulfillment-not-found error.
                if (body != null) {
                    val fragment = body.picklistFragment
                    WrappedValue(c_2.Z(fragment))
                } else {
                    NullValue()
                }
            }
            events.postValue(OneShotValue(PicklistAssigned))
        }
    }
}
