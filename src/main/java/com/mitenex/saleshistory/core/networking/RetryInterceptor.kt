/*
 * Intercepts every Apollo request and runs the chain again when a response carries an
 * ApolloNetworkException. Any failure that remains is turned into RetryLimitExceededException for
 * the result helpers.
 */
package com.mitenex.saleshistory.core.networking

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry

internal class RetryInterceptor : ApolloInterceptor {

    // Network failures are retried up to three times; any error left afterwards
    // is reported as RetryLimitExceededException.
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        return chain.proceed(request).onEach { response ->
            if (response.exception is ApolloNetworkException) {
                // Throwing a marker exception lets retry resubscribe to the flow from
                // chain.proceed, which sends the request again.
                throw NeedsRetryException()
            }
        }.retry(3L) { throwable ->
            throwable is NeedsRetryException
        }.catch { exception ->
            throw RetryLimitExceededException()
        }
    }

    /**
     * Because this class is private, only failures raised by the check above match the retry
     * predicate.
     */
    private class NeedsRetryException : Exception()
}
