package com.mitenex.saleshistory

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.paging.PagingSource
import com.mitenex.saleshistory.analytics.AnalyticsHandler
import com.mitenex.saleshistory.ui.renderFullScreenSalesHistory
import com.garbenia.scanner.Start
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import com.mitenex.apollogql.type.SaleStatus
import com.mitenex.saleshistory.core.data.SalesFiltersState
import com.mitenex.saleshistory.core.data.SalesHistoryDataSource
import com.mitenex.saleshistory.core.networking.ApolloClientHolder
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters
import com.mitenex.saleshistory.ui.list.SaleEntry
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import models.OutletRef
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.SalesHistoryRoutes
import stub.StubBackend

/**
 * J21: the sales history list, as the sell menu's route draws it, and paged and filtered through the module's own
 * Apollo client and paging source.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SalesHistoryListTest {
    private lateinit var holder: ApolloClientHolder

    @Before
    fun setUp() {
        StubBackend.start().reset()
        fun sale(id: String, date: String, status: String, outlet: String, total: String) = Json.parseToJsonElement(
            """{"id":"$id","saleDate":"$date","invoiceNumber":"INV-$id","status":"$status","note":null,
               "outlet":{"id":"$outlet","name":"Outlet $outlet","currencySymbol":"$","currency":"USD"},
               "priceTotalTaxInclusive":{"amount":"$total"},"cashDiscount":{"amount":"0"},
               "serviceFee":{"amount":"0"},"tipAmount":{"amount":"0"},"returnFor":null}""").jsonObject
        for (s in listOf(
            sale("s1", "2026-12-01T10:00:00Z", "CLOSED", "o1", "10.00"),
            sale("s2", "2026-12-03T10:00:00Z", "LAYBY", "o1", "25.50"),
            sale("s3", "2026-12-02T10:00:00Z", "CLOSED", "o2", "7.00"),
            sale("s4", "2026-12-04T10:00:00Z", "OPEN", "o1", "3.00"),
            sale("s5", "2026-11-30T10:00:00Z", "VOIDED", "o1", "4.00"),
        )) StubBackend.store.add(SalesHistoryRoutes.SALES, s)
        holder = ApolloClientHolder(
            DetailsContext("token", "https://shop.pos.example/api/graphql", "$", false, true) {},
            OkHttpClient(),
        )
    }

    private fun load(filters: SelectedSalesFilters, key: Int?, size: Int) = runBlocking {
        when (val result = SalesHistoryDataSource(holder.apolloClient, filters).load(PagingSource.LoadParams.Refresh(key, size, false))) {
            is PagingSource.LoadResult.Error -> throw result.throwable
            else -> result as PagingSource.LoadResult.Page<Int, SaleEntry>
        }
    }

    /** The sell menu's route draws the full-screen history (as its panel does once signed in), which opens at its list. */
    @Test
    fun theSellMenusHistoryRouteListsTheSales() {
        val context = DetailsContext("token", "https://shop.pos.example/api/graphql", "$", false, true) {}
        SalesFiltersState.setFilters(SelectedSalesFilters())
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            renderFullScreenSalesHistory(SelectedSalesFilters(), context, object : AnalyticsHandler {}) {}
        }
        val screen = Start().Screen(controller)
        var texts = emptyList<String>()
        val end = System.currentTimeMillis() + 15_000
        while ("Sales history (4)" !in texts && System.currentTimeMillis() < end) {
            screen.settle(0.5)
            texts = screen.roots().flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
        }
        screen.print("list")
        // The list's title counts the sales loaded from the backend: the four that are not open.
        assertTrue(texts.toString(), "Sales history (4)" in texts)
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    @Test
    fun salesOfTheOutletArePagedNewestFirstLeavingOpenSalesOut() {
        val filters = SelectedSalesFilters(outlet = OutletRef("Outlet o1", "o1"))
        val first = load(filters, null, 2)
        assertEquals(listOf("s2", "s1"), first.data.map { it.sale.salesHistoryListFragment.id })
        assertEquals("25.50", first.data[0].sale.salesHistoryListFragment.priceTotalTaxInclusive.amount.toPlainString())
        assertEquals(SaleStatus.LAYBY, first.data[0].sale.salesHistoryListFragment.status)
        assertEquals(2, first.nextKey)

        val second = load(filters, first.nextKey, 2)
        assertEquals(listOf("s5"), second.data.map { it.sale.salesHistoryListFragment.id })
        assertNull(second.nextKey)
    }

    @Test
    fun aChosenStatusAndTextNarrowTheList() {
        assertEquals(listOf("s3", "s1"),
            load(SelectedSalesFilters(status = SaleStatus.CLOSED), null, 10).data.map { it.sale.salesHistoryListFragment.id })
        assertEquals(listOf("s3"),
            load(SelectedSalesFilters(textFilter = "inv-s3"), null, 10).data.map { it.sale.salesHistoryListFragment.id })
    }
}
