package com.mitenex.saleshistory

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.paging.PagingSource
import com.garbenia.scanner.MainActivity
import com.garbenia.scanner.Start
import com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryPanel
import com.mitenex.apollogql.type.SaleStatus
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stub.SalesHistoryRoutes
import stub.StubBackend

/**
 * J21: the sales history as the sell menu's route opens it (signed in, filtered to the register's outlet), and its list
 * paged and filtered through the module's own Apollo client and paging source.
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

    /** The route's panel (as SalesHistoryComposable calls it with the sell menu's outlet) lists that outlet's sales. */
    @Test
    fun theSellMenusRouteListsTheOutletsSales() {
        Start.signIn("view_sale_history")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        (controller.get() as ComponentActivity).setContent {
            SalesHistoryPanel.SalesHistoryRoute(null, SelectedSalesFilters(outlet = OutletRef("Outlet o1", "o1")), {},
                currentComposer, 0, 1)
        }
        val screen = Start().Screen(controller)
        var shown = ""
        val end = System.currentTimeMillis() + 20_000
        while ("INV-s5" !in shown && System.currentTimeMillis() < end) {
            screen.settle(0.5)
            shown = screen.roots().flatMap { texts(it.semanticsOwner.rootSemanticsNode) }.joinToString("\n")
        }
        // The outlet's sales that are not open, newest first (the rows after the title that counts them).
        assertTrue(shown, Regex("Sales history \\(3\\).*INV-s2.*INV-s1.*INV-s5", RegexOption.DOT_MATCHES_ALL).containsMatchIn(shown))
        assertTrue(shown, "INV-s3" !in shown && "INV-s4" !in shown)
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
