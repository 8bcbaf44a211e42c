package com.garbenia.scanner.features.sell

import android.Manifest
import android.provider.Settings
import com.garbenia.scanner.Start
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.features.data.FeaturesRepository
import com.garbenia.scanner.features.payments.cartFromTheStart
import com.garbenia.scanner.features.sell.local.DataStoreSaleRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stub.StubBackend

/** A customer of the backend that the cart's customer search finds by "lee", shown as Ann Lee. */
val customerAnnLee = """{"__typename":"Customer","id":"c-1","code":"ANN","firstName":"Ann","lastName":"Lee",
    "customerGroup":{"id":"g-1","groupId":"1","name":"All Customers"},"companyName":null,"contact":{"email":"ann@example.com",
    "mobile":null,"phone":null,"fullPhysicalAddress":null,"fullPostalAddress":null},"onAccountLimit":null,"balance":{"amount":"0"},
    "deletedAt":null}"""

/**
 * From the start: with selling enabled, the Sell tab asks for a register of the chosen outlet and opens the cart on a
 * new sale for it, with its pay section (the location permission granted); a product found by search joins the cart,
 * and its line opens the line item details; the camera's scan of another product's barcode adds it to the sale.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SellStartTest {

    @Test
    fun aProductFoundBySearchJoinsTheCartOfTheChosenRegister() {
        StubBackend.start().reset()
        for ((collection, record) in listOf(
            "features" to """{"id":"scanner_selling","enabled":true}""",
            "features" to """{"id":"scanner_component","enabled":true}""",
            "registers" to """{"__typename":"Register","id":"reg-1","name":"Main till","outlet":{"__typename":"Outlet","id":"o-1",
                "name":"Main St","currency":"NZD","currencySymbol":"$","attributes":{"addCustomerPrompt":false,"lowStockWarning":false}},
                "openSequenceID":"seq-1","receiptTemplate":{"__typename":"ReceiptTemplate","id":"rt-1","name":"Standard","isA4":false},
                "cashManagedPaymentTypeID":null,"isOpen":true}""",
            "catalog_products" to """{"id":"p-1","name":"Blue Mug","sku":"MUG-B","isComposite":false,"priceIncludingTax":{"amount":"11.50"}}""",
            "catalog_products" to """{"id":"p-2","name":"Green Mug","sku":"MUG-G","productCodes":[{"type":"EAN","code":"9400000000024"}],
                "priceIncludingTax":{"amount":"9.20"},"priceExcludingTax":{"amount":"8.00"}}""",
            "catalog_products" to """{"id":"p-3","name":"Red Scarf","sku":"SCF-R","priceIncludingTax":{"amount":"28.75"}}""",
            "retailer" to """{"id":"r-1","name":"Shop","tax_exclusive":false,"currency":{"code":"NZD","symbol":"$"}}""",
        )) StubBackend.store.add(collection, Json.parseToJsonElement(record).jsonObject)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION) // the terminal needs the location
        // Animations off: a cart line keeps its calculation spinner composed (hidden once priced), whose endless frames
        // would never let the main looper idle.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        Start.signIn()
        val component = app.javaClass.getMethod("generatedComponent").invoke(app)
        runBlocking {
            (component.javaClass.getMethod("userPreferencesRepository").invoke(component) as UserPreferencesRepository).setOutletScope("o-1")
            Start.provided<FeaturesRepository>("featuresRepository").updateFeatures()
        }

        val shown = Start().run(actions = listOf(
            "wait:2", "tap:Sell", "wait:2", "tap:Main till", "tap:Done", "wait:2", "type:Search products=Mug", "wait:2",
            "tap:Blue Mug", "wait:3", "type:Search products=Scarf", "wait:2", "tap:Red Scarf", "wait:3",
            "tap:Blue Mug", "wait:1", "back", "tap:Scan another item", "wait:2",
            "scan:9400000000024", "wait:3",
        ))

        fun after(action: String) = shown.substringAfter("== $action (").substringBefore("\n== ")
        assertTrue("register choice in:\n$shown", after("tap:Sell").contains("Select register"))
        assertTrue("cart with its pay section in:\n$shown", after("tap:Done").let { "Add customer" in it && "Pay | 0 items" in it })
        assertTrue("the product found in:\n$shown", after("type:Search products=Mug").contains("Blue Mug | MUG-B"))
        val cart = shown.substringAfter("== tap:Blue Mug").substringAfter("== wait:3").substringBefore("\n== ")
        assertTrue("the line in the cart in:\n$shown", "1 | Blue Mug" in cart && "Pay | 1 item" in cart)
        // The same field finds a second product once the first has joined.
        assertTrue("the second product found in:\n$shown", after("type:Search products=Scarf").contains("Red Scarf | SCF-R"))
        assertTrue("both lines in the cart in:\n$shown",
            shown.substringAfter("== tap:Red Scarf").substringAfter("== wait:3").substringBefore("\n== ").let { "1 | Red Scarf" in it && "Pay | 2 items" in it })
        assertTrue("line item details in:\n$shown", shown.substringAfterLast("== tap:Blue Mug").contains("Item details"))
        assertTrue("the scanned product on the camera's card in:\n$shown",
            shown.substringAfter("== scan:").substringAfter("== wait:3").substringBefore("\n== ").let { "Green Mug" in it && "MUG-G" in it && "Add to sale" in it })
        val sale = runBlocking { Start.provided<DataStoreSaleRepository>("saleRepository").observe().first() }!!
        assertEquals("reg-1", sale.registerId)
        assertEquals("u-1", sale.userId)
        // The camera's scan joins the sale at the price the retailer shows (tax included here), as a search does.
        assertEquals(listOf("Blue Mug" to "11.5", "Red Scarf" to "28.75", "Green Mug" to "9.2"),
            sale.lineItems.map { it.name to it.originalPrice.stripTrailingZeros().toPlainString() })
    }

    /**
     * The rules the cart's totals rest on, from the start: a line's discount sets its price (10 % off 11.50), a typed
     * price override sets its discount (8.00 is 30.43 % off), the basket's tax is shown and its removal sells the line
     * without it, and a removed line leaves the sale. Opening a line's details alone changes nothing. A customer found by the
     * customer search joins the sale. The sale menu shows its actions by name.
     */
    @Test
    fun lineEditsTaxRemovalAndACustomerFromTheStart() {
        StubBackend.start().reset()
        Start.record("customers", customerAnnLee)
        val shown = Start().run(actions = cartFromTheStart() + listOf(
            "tap:Blue Mug", "wait:2", "back", "wait:2",
            "tap:Blue Mug", "wait:2", "type:0.0=10", "tap:Done", "wait:3",
            "tap:Blue Mug", "wait:2", "type:10.35=8", "tap:Done", "wait:3",
            "tap:Blue Mug", "wait:2", "back", "wait:1", "tap:GST", "wait:2", "tap:Remove", "wait:3",
            "tap:Blue Mug", "wait:2", "tap:Remove item", "wait:3",
            "tap:Add customer", "wait:2", "type:=lee", "wait:2", "tap:Ann Lee", "wait:3",
            "tap:⋮", "tap:Add sale note", "wait:2",
        ))

        val steps = shown.split("\n== ")
        fun after(n: Int, action: String) = steps.filter { it.startsWith(action) }[n - 1].let { steps[steps.indexOf(it) + 1] }
        assertTrue("details opened and left unchanged in:\n$shown", after(1, "back").contains("Pay | 1 item | 11.50"))
        val discounted = after(2, "tap:Done") // the first is the register's
        assertTrue("10 % off in:\n$shown", "1 | Blue Mug | 10.35, was 11.50" in discounted && "GST (15%) | $1.35" in discounted &&
            "Pay | 1 item | 10.35" in discounted)
        assertTrue("override 8 in:\n$shown", after(3, "tap:Done").let { "GST (15%) | $1.04" in it && "Pay | 1 item | 8.00" in it })
        assertTrue("its discount in:\n$shown", after(5, "tap:Blue Mug").contains("30.43"))
        val untaxed = after(1, "tap:Remove (")
        assertFalse("tax removed in:\n$shown", "GST" in untaxed)
        assertTrue("sold without tax in:\n$shown", "Pay | 1 item | 6.96" in untaxed)
        assertTrue("line removed in:\n$shown", after(1, "tap:Remove item (").contains("Pay | 0 items"))
        val sale = runBlocking { Start.provided<DataStoreSaleRepository>("saleRepository").observe().first() }!!
        assertEquals(listOf("t-1"), sale.removedTaxRateIds)
        assertTrue(sale.lineItems.isEmpty())
        // A customer found by the customer search joins the sale and shows on the cart.
        assertTrue("the customer on the cart in:\n$shown", after(1, "tap:Ann Lee").contains("Ann Lee"))
        assertEquals("c-1", sale.customer?.id)
        // The sale menu names its actions; Add sale note opens the sale's note.
        assertTrue("the sale menu in:\n$shown", steps.first { it.startsWith("tap:⋮") }.let { "Clear cart" in it && "Add sale note" in it })
        assertTrue("the sale note in:\n$shown", after(1, "tap:Add sale note").contains("Sale note"))
    }

    /**
     * A retailer whose prices exclude tax: a found product joins the sale at its price without tax, a line's discount
     * prices it so (10 % off 10.00), also for two of it (found again), and the basket's tax comes on top of the lines in
     * the total to pay.
     */
    @Test
    fun aTaxExclusiveRetailerSellsAtPricesWithoutTax() {
        StubBackend.start().reset()
        val shown = Start().run(actions = cartFromTheStart(taxExclusive = true) + listOf(
            "tap:Blue Mug", "wait:2", "type:0.0=10", "tap:Done", "wait:3", "type:Search products=Mug", "wait:2", "tap:Blue Mug", "wait:3",
        ))

        val steps = shown.split("\n== ")
        fun after(action: String) = steps[steps.indexOfLast { it.startsWith(action) } + 1]
        val priced = steps[steps.indexOfFirst { it.startsWith("tap:Blue Mug") } + 1]
        assertTrue("priced without tax in:\n$shown", "1 | Blue Mug | 10.00\n" in priced && "GST (15%) | $1.50" in priced &&
            "Pay | 1 item | 11.50" in priced)
        assertTrue("10 % off in:\n$shown", after("tap:Done").let {
            "1 | Blue Mug | 9.00, was 10.00" in it && "GST (15%) | $1.35" in it && "Pay | 1 item | 10.35" in it
        })
        // Two of it: the line's total against the total before the discount.
        assertTrue("two at 10 % off in:\n$shown", after("tap:Blue Mug").contains("2 | Blue Mug | 18.00, was 20.00"))
    }
}
