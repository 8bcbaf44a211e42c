package com.garbenia.scanner.features.search.data.resolver

import app.search.request.ReceivingSearchRequest
import app.search.result.ReceivingResult
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Searches the line items of one receiving order (no network call: the items come with the request). */
internal class ReceivingSearchResolver(
    private val apolloClient: ApolloClient
) {
    @Suppress("UNCHECKED_CAST")
    fun resolve(searchTerm: String, request: ReceivingSearchRequest): Flow<ReceivingResult> =
        SearchResolverKt.resolve(searchTerm, request) as Flow<ReceivingResult>
}

/** The body of the flow that SearchResolverKt.resolve builds. */
@Suppress("ClassName")
internal class `ReceivingFragmentSearchResolver$resolve$2`(
    private val request: ReceivingSearchRequest,
    private val searchTerm: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (FlowCollector<ReceivingResult>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ReceivingResult>) =
        collector.emitReceivingSearch(request, searchTerm)
}
