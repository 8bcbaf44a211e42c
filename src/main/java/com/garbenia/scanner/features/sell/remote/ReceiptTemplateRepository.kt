/*
 * Wraps an ApolloClient for two GraphQL operations: fetching receipt templates and emailing a
 * sale's receipt. Each one executes its operation and passes the Apollo response to a_2.u. The
 * resulting ApiResult is then either returned as is or reshaped.
 */
package com.garbenia.scanner.features.sell.remote

import androidx.datastore.preferences.a_2
import api.schema.SendReceiptInput
import app.graphql.response.ApiLoading
import app.graphql.response.ApiResult
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import app.sales.api.SendReceiptData
import app.sales.api.SendReceiptMutation
import app.selling.ReceiptTemplatesQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.garbenia.scanner.features.sell.domain.ReceiptTemplate

class ReceiptTemplateRepository(
    private val apolloClient: ApolloClient,
) {
    /**
     * Loading and error results are rebuilt empty, so their contents are dropped. A success maps
     * each receipt fragment to a ReceiptTemplate, and a null receipts list becomes an empty list.
     */
    suspend fun getAllReceiptTemplates(): ApiResult<List<ReceiptTemplate>> {
        val response = apolloClient.query(ReceiptTemplatesQuery()).execute()
        // Maps the Apollo response to an ApiResult.
        return when (val result = a_2.u(response)) {
            is ApiLoading -> ApiLoading()
            is GraphQlError -> GraphQlError()
            is SuccessResult -> SuccessResult(
                result.data.receipts?.map {
                    ReceiptTemplate(
                        id = it.receiptTemplateFragment.id,
                        name = it.receiptTemplateFragment.name,
                        isA4 = it.receiptTemplateFragment.isA4,
                    )
                }?.toList().orEmpty()
            )
        }
    }

    suspend fun sendReceipt(
        email: String,
        receiptTemplateId: String,
        saleId: String,
    ): ApiResult<SendReceiptData> {
        // Each call sends to one email address. The template id is wrapped in Optional.Present so
        // that it is included in the input rather than left absent.
        val sendReceiptInput = SendReceiptInput(addresses = listOf(email), templateID = Optional.Present(receiptTemplateId))
        val response = apolloClient.mutation(SendReceiptMutation(saleId, sendReceiptInput)).execute()

        return a_2.u(response)
    }
}
