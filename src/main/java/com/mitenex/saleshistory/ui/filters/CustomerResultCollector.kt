/*
 * Turns customer search responses into NetworkState values for a downstream collector, mapping
 * each ApiResult passed to emit to exactly one state and forwarding it. Suggestions without a
 * customer are dropped. A response that yields no customers becomes idle rather than an empty
 * success.
 */
package com.mitenex.saleshistory.ui.filters

import com.mitenex.saleshistory.core.networking.ApiResult
import com.mitenex.saleshistory.core.networking.CollectionResult
import com.mitenex.saleshistory.core.networking.DataResult
import com.mitenex.saleshistory.core.networking.NetworkState
import com.mitenex.saleshistory.core.networking.NetworkStateIdle
import com.mitenex.saleshistory.core.networking.NetworkStateSuccess
import com.mitenex.saleshistory.core.networking.UsersSuccess
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import model.SearchItem
import app.search.SuggestData

class CustomerResultCollector(
    private val downstream: FlowCollector<NetworkState>
) : FlowCollector<ApiResult> {

    override suspend fun emit(value: ApiResult) {
        val res: NetworkState = when(value) {
            is CollectionResult -> {
                // A CollectionResult is reported as success without carrying any items.
                NetworkStateSuccess
            }
            is DataResult -> {
                // The cast assumes every DataResult here carries SuggestData; any other payload
                // throws ClassCastException.
                val data = value.value as SuggestData

                val results = data.suggest.mapNotNull {
                    it.suggestion.onCustomer?.let { customer ->
                        val contactDetail = listOfNotNull(customer.contact.mobile, customer.contact.phone, customer.contact.email).firstOrNull { detail -> detail.isNotEmpty() }
                        // With code "C12" and no usable contact detail the subtitle is just "C12";
                        // with both it is "C12 | 555".
                        val subtitle = (listOf(customer.code) + contactDetail).filterNotNull().joinToString(separator = " | ")
                        // Missing first or last names are left out, so only a last name gives no
                        // leading space.
                        SearchItem(customer.id, listOfNotNull(customer.firstName, customer.lastName).joinToString(" "), null, subtitle)
                    }
                }
                if (results.isNotEmpty()) {
                    UsersSuccess(results.toImmutableList())
                } else {
                    NetworkStateIdle
                }
            }
            // A FailureResult, or any other result (ApiResult is not sealed).
            else -> {
                NetworkStateIdle
            }
        }
        downstream.emit(res)
    }
}
