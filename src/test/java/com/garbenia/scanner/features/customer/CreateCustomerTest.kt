package com.garbenia.scanner.features.customer

import api.schema.CustomerCreateOrUpdateInput
import apollonetwork.ApolloOkHttp
import app.graphql.response.SuccessResult
import app.selling.CustomerCreateOrUpdate
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.b_2
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.features.customer.data.CustomerRepository
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.StubBackend

/** J11: a customer added through the app's CustomerRepository and kept by the stub backend. */
@RunWith(RobolectricTestRunner::class)
class CreateCustomerTest {
    private lateinit var repository: CustomerRepository

    @Before
    fun setUp() {
        StubBackend.start().reset()
        val builder = b_2()
        builder.i = BackendHost.url("https://retail.example/api/graphql")
        ApolloOkHttp.okHttpClient(builder, OkHttpClient())
        repository = CustomerRepository(builder.b())
    }

    private fun input() = CustomerCreateOrUpdateInput(
        firstName = Optional.present("Ann"),
        lastName = Optional.present("Lee"),
        doNotEmail = Optional.Present(false),
        email = Optional.present("ann@example.com"),
        mobile = Optional.present("021 555"),
    )

    @Test
    fun customerIsAddedWithItsDetails() = runBlocking {
        val result = repository.createCustomer(input())
        val customer = ((result as SuccessResult<*>).data as CustomerCreateOrUpdate).data!!.customer2!!.customerFragment

        assertEquals("Ann", customer.firstName)
        assertEquals("ann@example.com", customer.contact.email)
        assertEquals(customer.id, StubBackend.store.all("customers").single()["id"]!!.toString().trim('"'))
    }
}
