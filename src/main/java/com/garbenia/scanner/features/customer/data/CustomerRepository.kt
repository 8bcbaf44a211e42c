/*
 * Wraps a customer input in SellingCreateOrUpdateCustomerMutation, passes it to the ApolloClient's
 * n, calls a on that, and returns what a_2.u makes of the result.
 */
package com.garbenia.scanner.features.customer.data

import androidx.datastore.preferences.a_2
import api.schema.CustomerCreateOrUpdateInput
import app.selling.SellingCreateOrUpdateCustomerMutation
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.a
import com.apollographql.apollo.n

class CustomerRepository(val apolloClient: ApolloClient) {

    /**
     * Suspending, so callers need a coroutine; the return type is whatever a_2.u gives.
     */
    suspend fun createCustomer(customerInput: CustomerCreateOrUpdateInput) =
        a_2.u(
            apolloClient.n(
                SellingCreateOrUpdateCustomerMutation(
                    customerInput
                )
            ).a()
        )
}
