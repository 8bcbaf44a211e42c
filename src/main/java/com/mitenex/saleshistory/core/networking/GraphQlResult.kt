/*
 * Converts Apollo calls into ApiResult values, either by suspending once or as a flow. Each
 * response goes through toResult, which checks the response's exception first, then GraphQL
 * errors, then data. On both paths a RetryLimitExceededException raised by RetryInterceptor
 * becomes PartialResult.
 */
package com.mitenex.saleshistory.core.networking

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.CacheMissException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

suspend fun <D : Operation.Data> ApolloCall<D>.getResultOrError(): ApiResult {
    return try {
        this.execute().toResult()
    } catch (e: RetryLimitExceededException) {
        PartialResult()
    }
}

fun <D : Operation.Data> ApolloCall<D>.getResultOrErrorAsFlow(): Flow<ApiResult> {
    // Sets network-first fetching, so the normalized cache is read only after a network failure.
    fetchPolicy(FetchPolicy.NetworkFirst)
    return toFlow()
        .map { response -> response.toResult() }
        .catch { exception ->
            emit(
                when (exception) {
                    is RetryLimitExceededException -> PartialResult()
                    else -> EmptyCollectionResult()
                }
            )
        }
}

private fun <D : Operation.Data> ApolloResponse<D>.toResult(): ApiResult {
    return when {
        // Because the exception is checked first, a response with both data and an
        // ApolloHttpException yields PartialResult.
        exception != null -> when (exception) {
            is ApolloHttpException -> PartialResult()

            // An IOException occurred while communicating to the server.
            is ApolloNetworkException -> PartialResult()

            // Cache request failed to find a response for a field in the query.
            is CacheMissException -> PartialResult()

            // All other exceptions.
            else -> SuccessResult()
        }

        // The response carries GraphQL errors.
        hasErrors() -> EmptyCollectionResult()

        else -> data?.let { DataResult(it) } ?: FailureResult()
    }
}
