package app.graphql

import androidx.datastore.preferences.a_2
import apollonetwork.ApolloOkHttp
import app.graphql.model.UsersData
import app.graphql.model.UsersQuery
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import java.util.UUID
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.b_2
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.api.FieldPolicyCacheResolver
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.api.TypePolicyCacheKeyGenerator
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.internal.d_2
import com.apollographql.apollo.cache.normalized.internal.f_2
import com.garbenia.scanner.core.networking.BackendHost
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import l2.O_2
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.StubBackend

/** GraphQL operations sent through the app's Apollo client (built as the app builds it) to the stub backend. */
@RunWith(RobolectricTestRunner::class)
class GraphQlClientTest {
    private lateinit var client: ApolloClient

    @Before
    fun setUp() {
        StubBackend.start().reset()
        listOf(
            """{"id":"u1","username":"ann","displayName":"Ann Lee","email":"ann@shop.test","images":{"thumb":"t1","standard":"s1"}}""",
            """{"id":"u2","username":"bob","displayName":"Bob Ray","email":null,"images":null}""",
        ).forEach { StubBackend.store.add("users", Json.parseToJsonElement(it).jsonObject) }
        // As the app's client: builder, normalized store and OkHttp, pointed at the stub backend.
        val builder = b_2()
        builder.i = BackendHost.url("https://retail.example/api/graphql")
        builder.a(d_2(f_2(MemoryCacheFactory(), TypePolicyCacheKeyGenerator, FieldPolicyCacheResolver)))
        ApolloOkHttp.okHttpClient(builder, OkHttpClient())
        client = builder.b()
    }

    @Test
    fun usersQueryReadsTheTypedAnswer() = runBlocking {
        val result = a_2.u(client.query(UsersQuery(O_2("ann"))).fetchPolicy(FetchPolicy.NetworkOnly).execute())

        val users = (result as SuccessResult<UsersData>).data.users!!
        assertEquals(listOf("ann"), users.users.map { it.username })
        assertEquals(1, users.totalCount)
        assertEquals("t1", users.users.single().images!!.thumb)
        // The answer went through the normalized store: it reads back from the cache alone.
        val cached = a_2.u(client.query(UsersQuery(O_2("ann"))).fetchPolicy(FetchPolicy.CacheOnly).execute())
        assertEquals(result, cached)
    }

    @Test
    fun errorsAndFailedExchangesGiveGraphQlError() = runBlocking {
        val query = UsersQuery(O_2("ann"))
        val errors = ApolloResponse.Builder(query, UUID.randomUUID())
            .errors(listOf(Error.Builder("Not allowed").build())).build()
        assertEquals("Not allowed", (a_2.u(errors) as GraphQlError).message)

        val down = b_2()
        down.i = "http://127.0.0.1:1/api/graphql"
        val failed = a_2.u(down.b().query(query).execute())
        assertTrue(failed is GraphQlError)
    }
}
