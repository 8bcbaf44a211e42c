package com.garbenia.scanner.features.lists.ui

import android.os.Looper
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import apollonetwork.ApolloOkHttp
import app.productlist.ProductListMetadata
import com.apollographql.apollo.b_2
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.core.shared.util.SharedUtilsPlaceholder
import com.garbenia.scanner.features.lists.data.local.ListsRepository
import com.garbenia.scanner.features.lists.ui.updateorder.Completed
import com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderViewModel
import com.garbenia.scanner.features.purchaseorder.data.PurchaseOrderRepository
import com.garbenia.scanner.features.transfers.data.local.TransfersRepository
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.StubBackend

/** J09: a list's quantities sent to an existing purchase order through UpdateOrderViewModel. */
@RunWith(RobolectricTestRunner::class)
class UpdateOrderTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ScannerDatabase::class.java)
        .allowMainThreadQueries().build()
    private val lists = ListsRepository(db.listDao())

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun listQuantitiesAreSentToTheOrder() {
        StubBackend.start().reset()
        StubBackend.store.add("purchaseOrders", Json.parseToJsonElement("""
            {"id":"po1","outlet":{"name":"Main"},"supplier":{"name":"Acme"},"dueAt":null,"orderNumber":"PO-1","status":"OPEN",
             "supplierInvoice":null,"notes":"","lineItems":[{"id":"li1","quantity":"10","received":"4","supplyPrice":{"amount":"2.50"},
             "product":{"id":"p1","name":"Boots","variantName":null,"sku":"sku-p1","isComposite":false,"imageThumbnailURL":null,
              "skuImageThumbnailURL":null,"productCodes":[],"supplyPrice":null,"binLocations":null}}]}""").jsonObject)
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO products (id, variantParentId, name, variantName, sku, imageUrl, hasInventory, isComposite, deleted) " +
                "VALUES ('p1', 'p1', 'Boots', '', 'sku-p1', NULL, 1, 0, 0)"
        )
        val listId = runBlocking {
            lists.insert(ProductListMetadata("Restock", "2026-12-17"), listOf("p1")).also { lists.updateQuantity(it, "p1", BigDecimal(2)) }
        }
        val builder = b_2()
        builder.i = BackendHost.url("https://retail.example/api/graphql")
        ApolloOkHttp.okHttpClient(builder, OkHttpClient())
        val client = builder.b()
        val viewModel = UpdateOrderViewModel(
            PurchaseOrderRepository(client, Dispatchers.IO),
            TransfersRepository(db.transferDao(), client, Dispatchers.IO),
            lists,
            SharedUtilsPlaceholder(),
            SavedStateHandle(mapOf(
                "listId" to listId, "orderId" to "po1", "orderType" to "PURCHASE",
                "orderNumber" to Base64.encodeToString("PO-1".toByteArray(), Base64.NO_WRAP),
            )),
        )

        waitUntil { !viewModel.state.value.loading }
        assertEquals(listOf("li1"), viewModel.state.value.existingProducts.filter { it.selected }.map { it.remoteItem.lineItemId })

        viewModel.onAddRequested()
        waitUntil { viewModel.state.value.submitState is Completed }

        assertEquals(Completed(count = 1, orderNumber = "PO-1"), viewModel.state.value.submitState)
        val line = (StubBackend.store.find("purchaseOrders", "po1")!!["lineItems"] as JsonArray).single() as JsonObject
        assertEquals(0, BigDecimal(line["received"]!!.jsonPrimitive.content).compareTo(BigDecimal("6")))
    }
}
