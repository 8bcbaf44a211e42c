/*
 * Runs in runBlocking so the suspending execute can be awaited directly in the test.
 */
package app.graphql

import androidx.datastore.preferences.a_2
import app.graphql.model.UsersQuery
import app.graphql.response.GraphQlError
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import java.util.UUID
import com.apollographql.apollo.b_2
import kotlinx.coroutines.runBlocking
import com.apollographql.apollo.api.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's reading of a GraphQL exchange (a_2.u): an answer with errors, or an exchange that fails, is a GraphQlError. */
@RunWith(RobolectricTestRunner::class)
class GraphQlClientTest {
    @Test
    fun errorsAndFailedExchangesGiveGraphQlError() = runBlocking {
        val query = UsersQuery(Optional.Present("ann"))
        // The response is built locally with one error and no data, so no network is touched; the
        // GraphQlError's message must be that error's text.
        val errors = ApolloResponse.Builder(query, UUID.randomUUID())
            .errors(listOf(Error.Builder("Not allowed").build())).build()
        assertEquals("Not allowed", (a_2.u(errors) as GraphQlError).message)

        val down = b_2()
        // Port 1 on the loopback host is used so the query's exchange cannot complete and the
        // failure path is exercised.
        down.i = "http://127.0.0.1:1/api/graphql"
        val failed = a_2.u(down.b().query(query).execute())
        assertTrue(failed is GraphQlError)
    }
}
