package stocktransfer

import com.garbenia.scanner.Start
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.versions.data.VersionsRepository
import com.garbenia.scanner.features.transfers.data.local.TransfersRepository
import com.garbenia.scanner.features.transfers.data.local.getDraftTransfer
import transfer.Transfer
import app.productlist.ProductListMetadata
import androidx.lifecycle.SavedStateHandle
import app.inventory.ReceiveProductFragment
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.AddProductEntryPoint
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.EditTransferViewModel
import com.garbenia.scanner.features.lists.data.local.ListsRepository
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stub.StockTransferRoutes
import stub.StubBackend

/** From the start: an open stock transfer packed and sent, a draft created, and a list sent to a transfer. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StockTransferSendTest {
    @Before
    fun setUp() {
        StubBackend.start().reset()
        StubBackend.store.add("outlets", Json.parseToJsonElement("""{"id":"o1","name":"Main","deleted_at":null,"version":1}""").jsonObject)
        StubBackend.store.add("outlets", Json.parseToJsonElement("""{"id":"o2","name":"Annex","deleted_at":null,"version":1}""").jsonObject)
    }

    /**
     * From the start, signed in: the Pack tab's transfers list the open transfer leaving the outlet; opened, device scans
     * count its two lines, the second line scanned first and last (so it moves to the top), Pack shows them packed, Done
     * and Mark as sent send it: the app tells it is updated, and the backend holds it as sent.
     */
    @Test
    fun openScanPackAndSendFromTheStart() {
        StubBackend.store.add(StockTransferRoutes.STOCK_TRANSFERS, Json.parseToJsonElement("""{"id":"st1","transferNumber":"T-1",
            "status":"OPEN","dueAt":null,"createdAt":"2026-01-01T00:00:00Z","updatedAt":"2026-01-01T00:00:00Z",
            "destOutlet":{"id":"o2","name":"Annex"},"srcOutlet":{"id":"o1","name":"Main"},
            "lineItems":[{"id":"li1","quantity":"2","receivedQuantity":"0","costPrice":{"amount":"1.50"},
              "product":{"id":"p1","name":"Mug","variantName":null,"sku":"MUG-1","isComposite":false,"imageThumbnailURL":null,
                "skuImageThumbnailURL":null,"productCodes":[{"type":"EAN","code":"123"}],"supplyPrice":{"amount":"1.50"},
                "binLocations":[]}},
              {"id":"li2","quantity":"2","receivedQuantity":"0","costPrice":{"amount":"2.00"},
              "product":{"id":"p2","name":"Bowl","variantName":null,"sku":"BOWL-1","isComposite":false,"imageThumbnailURL":null,
                "skuImageThumbnailURL":null,"productCodes":[{"type":"EAN","code":"456"}],"supplyPrice":{"amount":"2.00"},
                "binLocations":[]}}]}""").jsonObject)
        Start.signIn()
        runBlocking {
            Start.provided<VersionsRepository>("versionsRepository").getLatestVersionStatus()
            Start.provided<OutletsRepository>("outletsRepository").getAllOutlets().first()
        }

        val shown = Start().run(actions = listOf("tap:Inventory", "tap:Pack", "tap:Transfers", "wait:2", "tap:T-1", "wait:2",
            "scan:456", "scan:123", "scan:123", "scan:456", "wait:1", "tap:Pack", "wait:2", "tap:Done", "wait:2",
            "tap:Mark as sent", "wait:3"))

        assertTrue(shown, shown.substringAfterLast("== tap:Pack").substringBefore("== tap:Done").contains("4 of 4 packed"))
        val overview = shown.substringAfter("== tap:Done").substringBefore("== wait")
        assertTrue(shown, "Mark as sent" in overview && overview.lines().count { it.trim() == "/2" } == 2)
        assertTrue(shown, shown.substringAfterLast("== tap:Mark as sent").contains("Transfer T-1 is updated"))
        val transfer = StubBackend.store.find(StockTransferRoutes.STOCK_TRANSFERS, "st1")!!
        assertEquals(shown, "SENT", transfer["status"]!!.jsonPrimitive.content)
    }

    /**
     * From the start, signed in: a draft on this device shows among the transfers; opened, a device scan adds a product
     * to its items, which lead on (Continue) to the draft's form, where the destination is chosen and a reference typed,
     * and Create transfer creates and sends it on the backend with both products, and the draft leaves the device.
     */
    @Test
    fun createADraftFromTheStart() {
        val db = Start.provided<ScannerDatabase>("database")
        db.openHelper.writableDatabase.execSQL("INSERT INTO products (id, variantParentId, name, variantName, sku, imageUrl, " +
            "hasInventory, isComposite, deleted) VALUES ('p1', 'p1', 'Mug', '', 'MUG-1', NULL, 1, 0, 0), " +
            "('p2', 'p2', 'Bowl', '', 'BOWL-1', NULL, 1, 0, 0)")
        Start.record("catalog_products", """{"id":"p2","name":"Bowl","sku":"BOWL-1","productCodes":[{"type":"EAN","code":"456"}]}""")
        Start.signIn()
        val drafts = Start.provided<TransfersRepository>("transfersRepository")
        runBlocking {
            Start.provided<VersionsRepository>("versionsRepository").getLatestVersionStatus()
            Start.provided<OutletsRepository>("outletsRepository").getAllOutlets().first()
            drafts.insert(Transfer("d1", null, "o1", "D-1", null, null), listOf("p1"))
        }

        val shown = Start().run(actions = listOf("tap:Inventory", "tap:Pack", "tap:Transfers", "wait:2", "tap:D-1", "wait:2",
            "scan:456", "wait:2", "tap:Continue", "wait:2", "tap:Choose an outlet", "tap:Annex", "type:Reference=T-9",
            "tap:Create transfer", "wait:3"))

        assertTrue(shown, shown.substringAfterLast("== tap:Create transfer").contains("Transfer T-9 is updated"))
        val transfer = StubBackend.store.all(StockTransferRoutes.STOCK_TRANSFERS).single()
        assertEquals(shown, listOf("T-9", "SENT", "o1", "o2"), listOf(transfer["transferNumber"], transfer["status"],
            transfer["srcOutlet"]!!.jsonObject["id"], transfer["destOutlet"]!!.jsonObject["id"]).map { it!!.jsonPrimitive.content })
        assertEquals(shown, setOf("p1", "p2"), transfer["lineItems"]!!.jsonArray.map { it.jsonObject["product"]!!.jsonObject["id"]!!.jsonPrimitive.content }.toSet())
        assertNull(runBlocking { drafts.getDraftTransfer("d1") })
    }

    /**
     * From the start, signed in: a list's ⋮ sheet, Add to an existing stock transfer, the outlet's open transfer T-1,
     * Add, and Add on its update (titled T-1): T-1 gets the list's product as a new line; then the sheet's Create stock
     * transfer, from Annex (to the user's outlet Main, the default) and a reference, Create transfer: the backend holds
     * a transfer with the list's product.
     */
    @Test
    fun createFromAListFromTheStart() {
        StubBackend.store.add(StockTransferRoutes.STOCK_TRANSFERS, Json.parseToJsonElement("""{"id":"st1","transferNumber":"T-1",
            "status":"OPEN","dueAt":null,"createdAt":"2026-01-01T00:00:00Z","updatedAt":"2026-01-01T00:00:00Z",
            "destOutlet":{"id":"o2","name":"Annex"},"srcOutlet":{"id":"o1","name":"Main"},"lineItems":[]}""").jsonObject)
        val db = Start.provided<ScannerDatabase>("database")
        db.openHelper.writableDatabase.execSQL("INSERT INTO products (id, variantParentId, name, variantName, sku, imageUrl, " +
            "hasInventory, isComposite, deleted) VALUES ('p1', 'p1', 'Mug', '', 'MUG-1', NULL, 1, 0, 0)")
        Start.signIn()
        runBlocking {
            Start.provided<VersionsRepository>("versionsRepository").getLatestVersionStatus()
            Start.provided<OutletsRepository>("outletsRepository").getAllOutlets().first()
            val lists = ListsRepository(db.listDao())
            lists.insert(ProductListMetadata("Restock", "2026-12-17T00:00:00+0000"), listOf("p1")).also { lists.updateQuantity(it, "p1", BigDecimal(2)) }
        }

        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val component = app.javaClass.getMethod("generatedComponent").invoke(app)
        (component.javaClass.getMethod("userPreferencesRepository").invoke(component) as UserPreferencesRepository).saveOutletId("o1")

        val shown = Start().run(actions = listOf("tap:Inventory", "tap:List", "wait:2", "tap:Restock", "wait:2", "tap:⋮",
            "tap:Add to an existing stock transfer", "wait:2", "tap:T-1", "tap:Add", "wait:2", "tap:Add", "wait:2", "tap:⋮",
            "tap:Create stock transfer", "wait:2", "tap:Choose an outlet", "tap:Annex",
            "type:Reference=T-5", "tap:Create transfer", "wait:3"))

        assertTrue(shown, "T-1" in shown.substringAfter("== tap:Add (").substringBefore("== wait:2"))
        val added = StubBackend.store.find(StockTransferRoutes.STOCK_TRANSFERS, "st1")!!["lineItems"]!!.jsonArray.single().jsonObject
        assertEquals(shown, listOf("p1", 2), listOf(added["product"]!!.jsonObject["id"]!!.jsonPrimitive.content,
            BigDecimal(added["quantity"]!!.jsonPrimitive.content).toInt()))
        val transfer = StubBackend.store.all(StockTransferRoutes.STOCK_TRANSFERS).single { it["id"]!!.jsonPrimitive.content != "st1" }
        assertEquals(shown, listOf("T-5", "o2", "o1"), listOf(transfer["transferNumber"], transfer["srcOutlet"]!!.jsonObject["id"],
            transfer["destOutlet"]!!.jsonObject["id"]).map { it!!.jsonPrimitive.content })
        assertEquals(shown, "p1", transfer["lineItems"]!!.jsonArray.single().jsonObject["product"]!!.jsonObject["id"]!!.jsonPrimitive.content)
    }

    /** A device scan while the packing screen's transfer has not loaded (here it never does) counts nothing and does not throw. */
    @Test
    fun scanBeforeThePackedTransferLoads() {
        Start.signIn()
        com.belvomex.capture.android.Capture.builder(org.robolectric.RuntimeEnvironment.getApplication()).enableLogging(false).build()
        val viewModel = PackingViewModel(Start.provided("receiveInventoryRepository"),
            com.garbenia.scanner.features.receive.data.LocalReceivingCountRepository(org.robolectric.RuntimeEnvironment.getApplication()),
            Start.provided("analyticsLogger"), Start.provided("accountRepository"), Start.provided("hardwareScannerManager"),
            Start.provided("transfersRepository"), SavedStateHandle(mapOf("transferId" to "missing", "createdAt" to "2026-01-01")))
        viewModel.onBarcodeScanned(ScannedBarcode("123"))
    }

    /** A product added to a draft's items keeps its SKU image's address, not its SKU, as the line's SKU image. */
    @Test
    fun addedDraftLineKeepsTheSkuImage() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val component = app.javaClass.getMethod("generatedComponent").invoke(app)
        com.belvomex.capture.android.Capture.builder(app).enableLogging(false).build()
        val viewModel = EditTransferViewModel(app, Start.provided("transfersRepository"), Start.provided("receiveInventoryRepository"),
            Start.provided("analyticsLogger"), component.javaClass.getMethod("userPreferencesRepository").invoke(component) as UserPreferencesRepository,
            Start.provided("hardwareScannerManager"), SavedStateHandle())
        viewModel.addProduct(ReceiveProductFragment("p1", "Mug", null, "MUG-1", false, null, "https://img.example/mug-sku.png",
            emptyList(), null, null), AddProductEntryPoint.SEARCH)
        assertEquals("https://img.example/mug-sku.png", viewModel.products.value.single().skuImageThumbnailURL)
    }
}
