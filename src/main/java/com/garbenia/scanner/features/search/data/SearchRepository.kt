package com.garbenia.scanner.features.search.data

import androidx.datastore.preferences.a_2
import app.graphql.response.ApiLoading
import app.graphql.response.ApiResult
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import app.parcel.EventEntryComparator
import app.search.SuggestItem
import app.search.SuggestQuery
import app.search.request.CatalogSearchRequest
import app.search.request.ReceivingSearchRequest
import app.search.request.SearchRequest
import app.search.result.CatalogResult
import app.search.result.ProductSearchResponse
import app.search.result.ReceivingResult
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.mitenex.apollogql.type.SuggestionResultType
import com.garbenia.scanner.features.search.data.resolver.CatalogSearchResolver
import com.garbenia.scanner.features.search.data.resolver.ReceivingSearchResolver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Turns search requests into flows of results, running all network and resolver work on
 * ioDispatcher.
 */
class SearchRepository internal constructor(
    private val apolloClient: ApolloClient,
    private val ioDispatcher: CoroutineDispatcher,
    private val catalogSearchResolver: CatalogSearchResolver,
    private val receivingSearchResolver: ReceivingSearchResolver,
) {

    /**
     * Performs a suggest search for products and variants
     *
     * @param searchTerm to search
     */
    fun searchProductsAndVariants(
        searchTerm: String,
    ): Flow<ApiResult<List<SuggestItem>>> = suggestSearch(
        searchTerm = searchTerm,
        resultTypes = listOf(
            SuggestionResultType.PRODUCT,
            SuggestionResultType.VARIANT,
        )
    )

    /**
     * Performs a search with [CatalogSearchRequest] and optional [ReceivingSearchRequest]
     *
     * @param query to search
     * @param sources Sources to search, [CatalogSearchRequest] or [ReceivingSearchRequest]
     */
    suspend fun searchSources(
        query: String,
        vararg sources: SearchRequest,
    ): Flow<List<ProductSearchResponse>> = combine(
        sources.map { source ->
            when (source) {
                // CatalogSearchRequest is matched by equality as a single object, while
                // ReceivingSearchRequest is matched by type. The combined flow emits only after
                // every source has emitted at least once, and an empty sources array completes
                // without emitting.
                CatalogSearchRequest -> catalogSearchResolver.resolve(query)
                is ReceivingSearchRequest -> receivingSearchResolver.resolve(query, source)
            }
        }
    ) { searchResultStates ->
        searchResultStates.map { searchResultState ->
            when (searchResultState) {
                is CatalogResult -> {
                    ProductSearchResponse(
                        request = CatalogSearchRequest,
                        result = searchResultState,
                    )
                }
                is ReceivingResult -> {
                    // The request is rebuilt from the result with no line items, so the line items of
                    // the caller's ReceivingSearchRequest are not carried into the response.
                    ProductSearchResponse(
                        request = ReceivingSearchRequest(
                            lineItems = emptyList(),
                            orderNumber = searchResultState.orderNumber
                        ),
                        result = searchResultState,
                    )
                }
            }
        }.sortedWith(EventEntryComparator(28))
    }.flowOn(ioDispatcher)

    /**
     * Performs a suggest search and returns a [ApiResult] stream of
     * [SuggestItem]
     *
     * @param searchTerm to search
     * @param resultTypes list of [SuggestionResultType]'s for [SuggestItem] to query on
     */
    fun suggestSearch(
        searchTerm: String,
        resultTypes: List<SuggestionResultType>,
    ): Flow<ApiResult<List<SuggestItem>>> = flow<ApiResult<List<SuggestItem>>> {

        // Only a zero-length term short-circuits to ApiLoading without a query; whitespace-only
        // terms are still sent.
        if (searchTerm.isEmpty()) {
            emit(ApiLoading())
            return@flow
        }

        /*
         * Query for suggestions using GraphQL
         */
        val suggestQuery = SuggestQuery(
            searchTerm = searchTerm,
            resultTypes = resultTypes,
            limit = Optional.presentIfNotNull(30)
        )

        val call = apolloClient.query(suggestQuery)

        // The policy is set on the call before execute() so suggestions always come from the
        // network and never from the normalized cache.
        call.fetchPolicy(FetchPolicy.NetworkOnly)

        // This suspends on the network request; the trailing flowOn keeps it on ioDispatcher.
        val response = call.execute()

        when (val apiResult = a_2.u(response)) {
            is ApiLoading -> emit(ApiLoading())
            is GraphQlError -> emit(GraphQlError(apiResult.message))
            is SuccessResult -> {
                val data = apiResult.data

                // An empty suggestion list is reported as loading
                emit(
                    if (data.suggest.isEmpty()) ApiLoading() else SuccessResult(
                        data.suggest
                    )
                )
            }
        }
    }.flowOn(ioDispatcher)
}
