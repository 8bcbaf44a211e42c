/*
 * Drives EmbeddableListViewModel for the embedded customer panel against the stub's sales-history
 * routes. setUp seeds three closed sales for two customers. viewModel builds a DetailsContext
 * whose trailing lambda counts reload requests, and awaitState polls the state while advancing the
 * main looper. Each test first sets the customer in the shared SalesFiltersState. Tests that
 * change other shared state, the SalesHistory operation or the backend host property, restore it
 * in finally.
 */
package com.mitenex.saleshistory

import android.os.Looper
import com.garbenia.scanner.core.networking.BackendHost
import com.mitenex.saleshistory.core.data.SalesFiltersState
import com.mitenex.saleshistory.core.networking.ApolloClientHolder
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters
import com.mitenex.saleshistory.ui.list.EmbeddableListViewModel
import com.mitenex.saleshistory.ui.list.Failed
import com.mitenex.saleshistory.ui.list.Idle
import com.mitenex.saleshistory.ui.list.NoSales
import com.mitenex.saleshistory.ui.list.SalesState
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import models.EntityRef
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.GraphQlFailure
import stub.SalesHistoryRoutes
import stub.StubBackend
import java.time.Duration

/** The sales history in the customer details (shown from the start in CustomerDetailsTest): no sales, no permission, an unreachable server. */
@RunWith(RobolectricTestRunner::class)
class EmbeddedSalesHistoryTest {
    /**
     * Counts calls of the context's reload callback. JUnit creates a new instance for each test,
     * so the count starts at zero every time.
     */
    private var reloads = 0

    @Before
    fun setUp() {
        StubBackend.start().reset()
        // Only id, date and customer vary, and every sale totals 5.00 at outlet o1.
        fun sale(id: String, date: String, customer: String) = Json.parseToJsonElement(
            """{"id":"$id","saleDate":"$date","invoiceNumber":"INV-$id","status":"CLOSED","note":null,
               "outlet":{"id":"o1","name":"Outlet o1","currencySymbol":"$","currency":"USD"},
               "customer":{"id":"$customer"},"priceTotalTaxInclusive":{"amount":"5.00"},"cashDiscount":{"amount":"0"},
               "serviceFee":{"amount":"0"},"tipAmount":{"amount":"0"},"returnFor":null}""").jsonObject
        // Customer c1 has s1 and s3, c2 has s2, and c9, used in the first test, has none.
        for (s in listOf(
            sale("s1", "2026-12-01T10:00:00Z", "c1"),
            sale("s2", "2026-12-03T10:00:00Z", "c2"),
            sale("s3", "2026-12-02T10:00:00Z", "c1"),
        )) StubBackend.store.add(SalesHistoryRoutes.SALES, s)
    }

    private fun viewModel(granted: Boolean): EmbeddableListViewModel {
        // granted sets the permission flag. The trailing lambda is the reload hook counted in
        // reloads.
        val context = DetailsContext("token", "https://shop.pos.example/api/graphql", "$", false, granted) { reloads++ }
        return EmbeddableListViewModel(context, ApolloClientHolder(context, OkHttpClient()))
    }

    /**
     * Waits up to 10 seconds, advancing the main looper clock by 100 ms each round. It returns the
     * current state even if done never held, so the caller's assertSame shows the state actually
     * reached.
     */
    private fun awaitState(viewModel: EmbeddableListViewModel, done: (SalesState) -> Boolean): SalesState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(viewModel.state.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return viewModel.state.value
    }

    @Test
    fun aCustomerWithoutSalesShowsNoSales() {
        SalesFiltersState.setFilters(SelectedSalesFilters(customer = EntityRef("c9", "Nobody", null, null)))
        // NoSales is compared by identity with assertSame.
        assertSame(NoSales, awaitState(viewModel(granted = true)) { it === NoSales })
    }

    /** GraphQL errors in the answer fail the panel (with its retry), not show that the customer has no sales. */
    @Test
    fun graphQlErrorsFailRatherThanShowNoSales() {
        SalesFiltersState.setFilters(SelectedSalesFilters(customer = EntityRef("c1", "Carol", null, null)))
        // Every SalesHistory request now answers with a GraphQL error.
        StubBackend.operation("SalesHistory") { throw GraphQlFailure("not permitted") }
        try {
            // Accepting NoSales also ends the wait, so a wrong outcome fails at once instead of
            // after the timeout.
            assertSame(Failed, awaitState(viewModel(granted = true)) { it === Failed || it === NoSales })
        } finally {
            // Re-registers the normal routes so later tests get ordinary answers.
            SalesHistoryRoutes.register()
        }
    }

    /** Without the permission nothing is asked of the server. */
    @Test
    fun withoutThePermissionNothingIsFetched() {
        SalesFiltersState.setFilters(SelectedSalesFilters(customer = EntityRef("c1", "Carol", null, null)))
        val viewModel = viewModel(granted = false)
        // A single idle runs any posted work, and the state stays Idle because no fetch was
        // started.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Idle, viewModel.state.value)
    }

    /** An unreachable server gives Failed; the retry asks the host to reload the permissions and fetches again. */
    @Test
    fun anUnreachableServerFailsAndTheRetryReloadsThePermissions() {
        SalesFiltersState.setFilters(SelectedSalesFilters(customer = EntityRef("c1", "Carol", null, null)))
        // Saved so the finally block can restore it after requests are pointed at an unreachable
        // local address.
        val backend = System.getProperty(BackendHost.PROPERTY)
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:9")
        try {
            val viewModel = viewModel(granted = true)
            assertSame(Failed, awaitState(viewModel) { it === Failed })
            // This calls the context's reload hook, raising reloads to 1, and the wait below
            // expects Failed again after that.
            viewModel.reloadPermissions()
            assertSame(Failed, awaitState(viewModel) { reloads == 1 && it === Failed })
            assertEquals(1, reloads)
        } finally {
            System.setProperty(BackendHost.PROPERTY, backend)
        }
    }
}
