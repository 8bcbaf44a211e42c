/*
 * Loads selling registers with an Apollo client and gathers them as Register values from each
 * response's register fragments. getAllRegisters walks cursor pages, appending each page's
 * registers and requesting the next page with the endCursor from pageInfo until no next page
 * remains. getRegisterById requests a single register. Both turn the ApiResult of each response
 * into either SuccessResult or GraphQlError.
 */
package com.garbenia.scanner.features.sell.data

import androidx.datastore.preferences.u
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.a
import com.apollographql.apollo.s
import com.apollographql.apollo.api.Optional.Present
import io.ktor.util.pipeline.F
import app.graphql.response.ApiLoading
import app.graphql.response.ApiResult
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import selling.GetSellingRegisterData
import app.selling.GetSellingRegisterQuery
import selling.SellingRegistersData
import app.selling.SellingRegistersQuery
import com.garbenia.scanner.features.sell.domain.Register

class RegisterRepository(private val apolloClient: ApolloClient) {

    /**
     * Returns the registers from all pages. If any page's result is a GraphQlError, it returns a
     * new GraphQlError and drops the registers already gathered.
     */
    suspend fun getAllRegisters(): ApiResult<List<Register>> {
        val registerList = mutableListOf<Register>()
        var nextCursor: String? = "0"

        if (nextCursor == null) return SuccessResult(registerList)

        var currentResponse = apolloClient.s(SellingRegistersQuery(Present(nextCursor))).a()
        var apiResponse = currentResponse.u()

        // Fetches page after page until there is no next page or no cursor
        while (nextCursor != null) {
            // An ApiLoading result ends the walk early and returns what has been gathered so far
            // as a success.
            val currentResponseData = when (apiResponse) {
                is ApiLoading -> return SuccessResult(registerList)
                is GraphQlError -> return GraphQlError()
                is SuccessResult -> apiResponse.value as SellingRegistersData
            }

            val responseRegisters = currentResponseData.registers
            // A page without a registers block adds nothing, and because it leaves no cursor,
            // paging also stops below.
            if (responseRegisters != null) {
                registerList.addAll(responseRegisters.registers.map { it.registerFragment.F() })
            }

            // For example, a first page with hasNextPage true and endCursor "c1" leads to a second
            // request with "c1". If that page reports hasNextPage false, the registers from both
            // pages are returned.
            nextCursor =
                if (responseRegisters != null && responseRegisters.pageInfo.hasNextPage) {
                    responseRegisters.pageInfo.endCursor
                } else {
                    null
                }

            if (nextCursor == null) return SuccessResult(registerList)

            currentResponse = apolloClient.s(SellingRegistersQuery(Present(nextCursor))).a()
            apiResponse = currentResponse.u()
        }

        return SuccessResult(registerList)
    }

    /**
     * A success carrying a null register, a loading result and an error all come back as
     * GraphQlError.
     */
    suspend fun getRegisterById(registerId: String): ApiResult<Register> {
        val response = apolloClient.s(
            GetSellingRegisterQuery(registerId)
        ).a()

        val apiResponse = response.u()
        return when (apiResponse) {
            is SuccessResult -> {
                val register =
                    (apiResponse.value as GetSellingRegisterData).register ?: return GraphQlError()
                return SuccessResult(register.registerFragment.F())
            }

            is ApiLoading, is GraphQlError -> GraphQlError()
        }
    }
}
