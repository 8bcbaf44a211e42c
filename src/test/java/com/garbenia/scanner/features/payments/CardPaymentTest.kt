package com.garbenia.scanner.features.payments

import android.Manifest
import android.provider.Settings
import com.garbenia.scanner.Start
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.features.data.FeaturesRepository
import com.stripe.stripeterminal.Terminal
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stub.StubBackend

/**
 * The cart of a sale on the till of outlet o-1 with one product found by search, from the start, ready to pay; the
 * retailer's prices include tax unless [taxExclusive].
 */
fun cartFromTheStart(taxExclusive: Boolean = false): List<String> {
    for ((collection, record) in listOf(
        "features" to """{"id":"scanner_selling","enabled":true}""",
        "features" to """{"id":"scanner_component","enabled":true}""",
        "retailer" to """{"id":"r-1","name":"Shop","tax_exclusive":$taxExclusive,"currency":{"code":"NZD","symbol":"$"}}""",
        "outlets" to """{"id":"o-1","name":"Main St"}""",
        "registers" to """{"__typename":"Register","id":"reg-1","name":"Main till","outlet":{"__typename":"Outlet","id":"o-1",
            "name":"Main St","currency":"NZD","currencySymbol":"$","attributes":{"addCustomerPrompt":false,"lowStockWarning":false}},
            "openSequenceID":"seq-1","receiptTemplate":{"__typename":"ReceiptTemplate","id":"rt-1","name":"Standard","isA4":false},
            "cashManagedPaymentTypeID":null,"isOpen":true}""",
        "payment_types" to """{"id":"cash","name":"Cash","typeID":1}""",
        "payment_types" to """{"id":"lspay","name":"Card","typeID":167}""",
        "products" to """{"id":"p-1","price":"10.00","tax_id":"t-1"}""",
        "taxes" to """{"id":"t-1","name":"GST","rate":"0.15"}""",
        "catalog_products" to """{"id":"p-1","name":"Blue Mug","sku":"MUG-B","isComposite":false,"priceIncludingTax":{"amount":"11.50"},
            "priceExcludingTax":{"amount":"10.00"}}""",
    )) StubBackend.store.add(collection, Json.parseToJsonElement(record).jsonObject)
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION) // the terminal needs the location
    Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f) // as in SellStartTest
    Start.signIn()
    runBlocking {
        val component = app.javaClass.getMethod("generatedComponent").invoke(app)
        (component.javaClass.getMethod("userPreferencesRepository").invoke(component) as UserPreferencesRepository).setOutletScope("o-1")
        Start.provided<FeaturesRepository>("featuresRepository").updateFeatures()
    }
    return listOf("wait:2", "tap:Sell", "wait:2", "tap:Main till", "tap:Done", "wait:2", "type:Search products=Mug", "wait:2",
        "tap:Blue Mug", "wait:3")
}

/**
 * From the start: Pay on the cart charges the sale's total on the device's terminal (connection token, payment
 * intent, card, capture); the paid sale is recorded and the complete-sale screen follows, whose OK emails the receipt.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CardPaymentTest {

    @Test
    fun payOnTheTerminalCapturesTheCardAndRecordsTheSale() {
        StubBackend.start().reset()
        StubBackend.store.add("receipt_templates", Json.parseToJsonElement("""{"id":"rt-1","name":"Standard","isA4":false}""").jsonObject)
        val shown = Start().run(actions = cartFromTheStart() + listOf("tap:Pay", "wait:3", "type:Email=ana@shop.example",
            "tap:OK", "wait:2"))

        assertTrue("the priced cart in:\n$shown", shown.substringAfter("== wait:3").contains("Pay | 1 item | 11.50"))
        val intent = StubBackend.store.all("payment_intents").single()
        assertEquals("succeeded", intent["status"]!!.jsonPrimitive.content)
        assertEquals("lspay", intent["payment_type_id"]!!.jsonPrimitive.content)
        // The cart's 11.50 is charged in cents, by the intent and by its capture.
        assertEquals("1150", intent["amount"]!!.jsonPrimitive.content)
        assertEquals("1150", StubBackend.store.all("payment_captures").single()["tenders"]!!.jsonArray.single().jsonObject["amount"]!!.jsonPrimitive.content)
        val sale = StubBackend.store.all("register_sales").single()
        assertEquals("reg-1", sale["register_id"]!!.jsonPrimitive.content)
        assertEquals("p-1", sale["register_sale_products"]!!.jsonArray.single().jsonObject["product_id"]!!.jsonPrimitive.content)
        assertNull(Terminal.getInstance().connectedReader)
        assertTrue("complete sale in:\n$shown", shown.substringAfter("== tap:Pay").contains("Sale complete"))
        // OK sends the receipt of the paid sale with the store's first template, completes the sale and goes back to an empty cart.
        val receipt = StubBackend.store.all("sent_receipts").single()
        assertEquals(sale["id"]!!.jsonPrimitive.content, receipt["sale_id"]!!.jsonPrimitive.content)
        assertEquals("rt-1", receipt["template_id"]!!.jsonPrimitive.content)
        assertEquals("ana@shop.example", receipt["addresses"]!!.jsonArray.single().jsonPrimitive.content)
        assertTrue("the next sale's cart in:\n$shown", shown.substringAfterLast("== wait:2").contains("Pay | 0 items"))
    }
}
