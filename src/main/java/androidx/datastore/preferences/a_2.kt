package androidx.datastore.preferences

import app.graphql.response.ApiResult
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation

/** Shrunk helper hub; u turns an Apollo response into the screens' ApiResult. */
object a_2 {
    /**
     * A failed exchange or GraphQL errors give a GraphQlError (with the first error's message and the
     * response's extensions); otherwise the data is the SuccessResult.
     */
    @JvmStatic
    fun <D : Operation.Data> u(response: ApolloResponse<D>): ApiResult<D> {
        val data = response.data
        val exception = response.exception
        return when {
            exception != null -> GraphQlError(exception.message ?: exception.toString())
            response.hasErrors() || data == null ->
                GraphQlError("No data", response.errors, response.extensions)
            else -> SuccessResult(data)
        }
    }
}
