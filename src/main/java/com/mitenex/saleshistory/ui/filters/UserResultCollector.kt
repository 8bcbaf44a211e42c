/*
 * Maps user search responses to NetworkState for a downstream collector, one state per emitted
 * ApiResult. A CollectionResult becomes NetworkStateSuccess without items, found users become
 * UsersSuccess, and a missing or empty user list becomes idle.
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
import app.graphql.model.UsersData

class UserResultCollector(
    private val downstream: FlowCollector<NetworkState>
) : FlowCollector<ApiResult> {

    override suspend fun emit(value: ApiResult) {
        val userRes: NetworkState = when(value) {
            is CollectionResult -> {
                NetworkStateSuccess
            }
            is DataResult -> {
                // The cast throws ClassCastException if a DataResult carries anything other than
                // UsersData.
                val data = value.value as UsersData
                val users = data.users?.users
                // True only when the list exists and has items; a null wrapper, a null list and an
                // empty list all lead to idle.
                if (users?.isNotEmpty() == true) {
                    val results = users.map {
                        // Each item takes the thumbnail, which may be null, as its image and the
                        // email as its subtitle.
                        SearchItem(it.id, it.displayName, it.images?.thumb, it.email)
                    }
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
        downstream.emit(userRes)
    }
}
