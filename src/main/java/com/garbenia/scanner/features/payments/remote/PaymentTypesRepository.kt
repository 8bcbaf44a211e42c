/*
 * Queries payment types over Apollo GraphQL and reduces the result to a plain list, from which a
 * lookup of one specific type is drawn.
 */
package com.garbenia.scanner.features.payments.remote

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import graphql.PaymentType
import graphql.PaymentTypesQuery
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import api.schema.PaymentTypeFilter

class PaymentTypesRepository(
    private val apolloClient: ApolloClient,
) {
    suspend fun getLsPayPaymentType(): PaymentType? {
        val paymentTypes = getPaymentTypes()
        // Takes the first type whose typeID is 167; returns null when none matches, including when
        // the query failed and the list is empty.
        return paymentTypes.find { it.typeID == 167 }
    }

    suspend fun getPaymentTypes(): List<PaymentType> {
        // Asks for at most 1000 types in a single page, leaving out deleted and internal ones;
        // only this one page is fetched.
        val query = PaymentTypesQuery(
            paymentTypeFilter = PaymentTypeFilter(
                includeDeleted = Optional.Present(false),
                includeInternal = Optional.Present(false),
            ),
            pageSize = Optional.Present(1000),
        )
        // Map the Apollo response to a result state
        val paymentTypes = androidx.datastore.preferences.a_2.u(apolloClient.query(query).execute())
        // Loading and GraphQL error states both yield an empty list, so callers cannot tell a
        // failure from having no payment types.
        return when (paymentTypes) {
            is SuccessResult -> paymentTypes.data.paymentTypes?.paymentTypes ?: listOf()
            is ApiLoading, is GraphQlError -> listOf()
        }
    }
}
