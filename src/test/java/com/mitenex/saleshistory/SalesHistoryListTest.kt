package com.mitenex.saleshistory

import android.Manifest
import androidx.paging.PagingSource
import com.garbenia.scanner.Start
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.features.data.FeaturesRepository
import com.mitenex.apollogql.type.SaleStatus
import com.mitenex.saleshistory.core.data.SalesHistoryDataSource
import com.mitenex.saleshistory.core.networking.ApolloClientHolder
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters
import com.mitenex.saleshistory.ui.list.SaleEntry
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stub.SalesHistoryRoutes
import stub.StubBackend

/**
 * The sales history opened from the start through the sell menu (filtered to the register's outlet), and its list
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

    /** What the details of s2 read beyond the list's fields: a till, a user, a completed layby, a line, a payment, GST. */
    private fun details() = Json.parseToJsonElement("""{
        "outlet":{"id":"o1","name":"Outlet o1","currencySymbol":"$","currency":"USD","defaultTax":{"isDefault":true,"name":"GST",
            "id":"t1","displayName":"GST","rates":[{"id":"t1","name":"GST","rate":"10"}]}},
        "register":{"id":"reg-1","name":"Main till"},"user":{"id":"u1","username":"sam","displayName":"Sam Seller","email":null,"images":null},
        "customer":null,"channelSale":null,"source":"USER","totalLoyalty":null,"shortCode":"k2",
        "changes":[{"id":"c1","newEntity":null,"oldEntity":null,"user":{"id":"u1","username":"sam","displayName":"Sam Seller",
            "email":"sam@shop.example","images":null},"action":"CLOSE_LAYBY","readableAction":"Layby Completed","note":null,
            "createdAt":"2026-12-05T09:00:00Z"}],
        "totalPrice":{"amount":"23.18"},"totalTax":{"amount":"2.32"},"balanceTaxInclusive":{"amount":"0"},"balanceTaxExclusive":{"amount":"0"},
        "lineItems":[{"id":"l1","user":null,"salesperson":null,"product":{"id":"p1","name":"Blue mug","variantName":null,"sku":"MUG-1",
            "imageThumbnailURL":null,"skuImageThumbnailURL":null},"discountTotal":{"amount":"0"},"discountUnit":{"amount":"0"},
            "discountPercentageTaxInclusive":"0","discountPercentageTaxExclusive":"0","priceTotal":{"amount":"23.18"},
            "priceUnit":{"amount":"11.59"},"costTotal":{"amount":"10"},"costUnit":{"amount":"5"},"priceTaxInclusive":{"amount":"12.75"},
            "priceTotalTaxInclusive":{"amount":"25.50"},"taxTotal":{"amount":"2.32"},"taxUnit":{"amount":"1.16"},"taxComponents":[],
            "quantity":"2","note":null,"isReturn":false,"sequence":0,"promotions":[],"priceSet":false}],
        "payments":[{"id":"pay1","amount":{"amount":"25.50"},"paymentDate":"2026-12-03T10:05:00Z","paymentType":{"id":"pt1","typeID":1,
            "name":"Cash","nameChangedByUser":false,"config":null}}],
        "taxComponents":[{"totalTax":{"amount":"2.32"},"taxRate":{"id":"t1","name":"GST","rate":"10"}}],"adjustments":[]}""").jsonObject

    private fun load(filters: SelectedSalesFilters, key: Int?, size: Int) = runBlocking {
        when (val result = SalesHistoryDataSource(holder.apolloClient, filters).load(PagingSource.LoadParams.Refresh(key, size, false))) {
            is PagingSource.LoadResult.Error -> throw result.throwable
            else -> result as PagingSource.LoadResult.Page<Int, SaleEntry>
        }
    }

    /**
     * From the start: Sell, a register of the outlet, the sale's menu, View sales history lists the outlet's sales; its
     * filters (the outlets offered, a status) narrow the list; a sale's tap opens its details (sales_history_details),
     * whose error view's retry loads them again, and whose action sheet opens the sale's changes.
     */
    @Test
    fun theSellMenuOpensTheOutletsSalesHistory() {
        for ((collection, record) in listOf(
            "features" to """{"id":"scanner_selling","enabled":true}""",
            "features" to """{"id":"scanner_component","enabled":true}""",
            "outlets" to """{"id":"o1","name":"Outlet o1","deleted_at":null,"version":1}""",
            "outlets" to """{"id":"o2","name":"Outlet o2","deleted_at":null,"version":1}""",
            "registers" to """{"__typename":"Register","id":"reg-1","name":"Main till","outlet":{"__typename":"Outlet","id":"o1",
                "name":"Outlet o1","currency":"USD","currencySymbol":"$","attributes":{"addCustomerPrompt":false,"lowStockWarning":false}},
                "openSequenceID":"seq-1","receiptTemplate":{"__typename":"ReceiptTemplate","id":"rt-1","name":"Standard","isA4":false},
                "cashManagedPaymentTypeID":null,"isOpen":true}""",
        )) StubBackend.store.add(collection, Json.parseToJsonElement(record).jsonObject)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION) // the sell screen's terminal asks for it
        Start.signIn("view_sale_history")
        runBlocking {
            val component = app.javaClass.getMethod("generatedComponent").invoke(app)
            (component.javaClass.getMethod("userPreferencesRepository").invoke(component) as UserPreferencesRepository).setOutletScope("o1")
            Start.provided<FeaturesRepository>("featuresRepository").updateFeatures()
        }

        // s2's details fail to read (its record has the list's fields only) until it is stored whole, after the first ask.
        thread(isDaemon = true) {
            while (synchronized(StubBackend.calls) { StubBackend.calls.none { "\"Sale\"" in it.body } }) Thread.sleep(20)
            Thread.sleep(300)
            StubBackend.store.replace(SalesHistoryRoutes.SALES, JsonObject(StubBackend.store.find(SalesHistoryRoutes.SALES, "s2")!! + details()))
        }
        val shown = Start().run(actions = listOf(
            "wait:2", "tap:Sell", "wait:2", "tap:Main till", "tap:Done", "wait:2", "tap:⋮", "tap:View sales history", "wait:3",
            "tap:⋮", "wait:2", "tap:Status", "tap:Layby", "tap:Apply", "wait:3", "tap:INV-s2", "wait:3", "tap:OK", "wait:3",
            "tap:⋮", "tap:View changes", "wait:2",
        ))
        val screens = shown.split("\n== ")

        // The outlet's sales that are not open, newest first (the rows after the title that counts them).
        val list = screens[screens.size - 14]
        assertTrue(shown, Regex("Sales history \\(3\\).*INV-s2.*INV-s1.*INV-s5", RegexOption.DOT_MATCHES_ALL).containsMatchIn(list))
        assertTrue(shown, "INV-s3" !in list && "INV-s4" !in list)
        // The filter icon opens the filters (sales_history_filters); Layby chosen and applied leaves the outlet's layby.
        // The outlet picker shows the outlet chosen, one of the outlets the Outlets query offers.
        assertTrue(shown, "Status" in screens[screens.size - 12] && "Apply" in screens[screens.size - 12] &&
            "Outlet o1" in screens[screens.size - 12])
        val filtered = screens[screens.size - 8]
        assertTrue(shown, "INV-s2" in filtered && "INV-s1" !in filtered && "INV-s5" !in filtered)

        // The details that could not be read show the error view; its retry loads them again.
        assertTrue(shown, "INV-s2" !in screens[screens.size - 6])
        val details = screens[screens.size - 4]
        assertTrue(details, Regex("INV-s2.*LAYBY.*2 × Blue mug.*25\\.50.*12\\.75.*Sam Seller", RegexOption.DOT_MATCHES_ALL).containsMatchIn(details))
        // Its changes: the completed layby by its user, as text and not the change's fields.
        assertTrue(shown, Regex("Layby Completed.*Sam Seller · ", RegexOption.DOT_MATCHES_ALL).containsMatchIn(screens.last()))
        assertTrue(shown, "SaleChange(" !in screens.last())
    }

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
