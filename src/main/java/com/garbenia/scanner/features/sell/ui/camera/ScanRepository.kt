/*
 * Fetches a product for a scanned code with a network-only query, so the normalized cache is not
 * used to answer it, and maps the response into an ApiResult for the camera actions.
 */
package com.garbenia.scanner.features.sell.ui.camera

import androidx.datastore.preferences.a_2
import app.catalog.adapter.MobileSellingProduct
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import app.graphql.response.ApiLoading
import app.graphql.response.ApiResult
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import app.selling.SellingScanQuery

class ScanRepository(private val apolloClient: ApolloClient) {

    suspend fun getProduct(code: String): ApiResult<MobileSellingProduct> {
        val query = SellingScanQuery(code)

        val result = a_2.u(
            apolloClient.query(query)
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .execute()
        )

        // A success with no product is reported as ApiLoading, which callers treat as not found.
        // GraphQL errors keep their message and error list, and any other outcome also becomes
        // ApiLoading.
        return when (result) {
            is SuccessResult -> {
                // Only the first scan result is looked at; anything else counts as not found
                result.data.scan.firstOrNull()?.onProduct?.product
                    ?.let { product -> SuccessResult(product) }
                    ?: ApiLoading()
            }
            is GraphQlError -> GraphQlError(result.message, result.errors)
            else -> ApiLoading()
        }
    }

}
