/*
 * Drives the customer search from the start screen through Start's scripted actions, and renders
 * the customer details route on its own, both against StubBackend. Each test first resets the
 * stub's store, so records and calls from earlier tests are gone. Two tests read the text log that
 * Start().run returns. They cut that log at its "== action" headers so a check only sees what
 * showed after a given step. The third test reads the Compose semantics tree through texts,
 * polling until the expected invoice appears or time runs out.
 */
package com.garbenia.scanner.features.customer

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.garbenia.scanner.MainActivity
import com.garbenia.scanner.Start
import com.garbenia.scanner.features.account.data.PreferenceKeys
import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.customer.ui.customerDetails.CustomerDetailsRoute
import com.garbenia.scanner.features.payments.cartFromTheStart
import com.garbenia.scanner.features.sell.customerAnnLee
import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.local.DataStoreSaleRepository
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stub.SalesHistoryRoutes
import stub.StubBackend

/** Signed in, the customer details of the sale's customer show that customer's sales from the backend. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CustomerDetailsTest {


    /** A customer added from the start: the cart's customer search offers to add what was typed, and the form saves it to the backend
     * and puts it on the sale. */
    @Test
    fun aCustomerAddedFromTheSearchIsSaved() {
        StubBackend.start().reset()
        val shown = Start().run(actions = cartFromTheStart() + listOf("tap:Add customer", "wait:2", "type:=lee", "wait:2",
            "tap:Add lee as a new customer", "wait:2", "type:First name=Ann", "type:Last name=Lee", "tap:Save", "wait:3"))
        // singleOrNull gives null both when nothing was saved and when more than one customer was,
        // so a duplicate save fails the check too.
        val saved = StubBackend.store.all("customers").singleOrNull()
        // The quoted forms match whole JSON string values in the record's text, so a longer name
        // containing Ann or Lee does not count.
        assertTrue("saved: $saved in:\n$shown", saved != null && "\"Ann\"" in saved.toString() && "\"Lee\"" in saved.toString())
        // Only the log after the last Save header is searched, so nothing shown before saving can
        // satisfy this.
        assertTrue("the new customer on the sale in:\n$shown", "Ann Lee" in shown.substringAfterLast("== tap:Save"))
    }

    /** A cleared customer search no longer lists the customers the last term found. */
    @Test
    fun aClearedSearchListsNoCustomers() {
        StubBackend.start().reset()
        Start.record("customers", customerAnnLee)
        val shown = Start().run(actions = cartFromTheStart() + listOf("tap:Add customer", "wait:2", "type:=lee", "wait:2", "type:=", "wait:2"))
        // The window runs from the lee search's header to the cleared search's header. "\n==
        // type:= (" cannot match the lee header, because the character after "=" differs ("l"
        // versus " ").
        assertTrue("found in:\n$shown", "Ann Lee" in shown.substringAfter("== type:=lee").substringBefore("\n== type:= ("))
        // substringAfterLast keeps only what was shown after the last clearing step.
        assertFalse("cleared in:\n$shown", "Ann Lee" in shown.substringAfterLast("\n== type:= ("))
    }

    @Test
    fun signedInDetailsShowTheCustomersSales() {
        StubBackend.start().reset()
        // Two sales, s1 for customer c1 and s2 for c2. Only s1 belongs to the customer put on the
        // sale below, so the screen has to filter by customer.
        for ((id, customer) in listOf("s1" to "c1", "s2" to "c2")) StubBackend.store.add(SalesHistoryRoutes.SALES, Json.parseToJsonElement(
            """{"id":"$id","saleDate":"2026-12-01T10:00:00Z","invoiceNumber":"INV-$id","status":"CLOSED","note":null,
               "outlet":{"id":"o1","name":"Outlet o1","currencySymbol":"$","currency":"USD"},
               "customer":{"id":"$customer"},"priceTotalTaxInclusive":{"amount":"5.00"},"cashDiscount":{"amount":"0"},
               "serviceFee":{"amount":"0"},"tipAmount":{"amount":"0"},"returnFor":null}""").jsonObject)

        Start.signIn("view_sale_history")
        runBlocking {
            Start.provided<DataStore<Preferences>>("preferencesDataStore").edit { it[PreferenceKeys.selectedRegister] = "reg-1" }
            val sales = Start.provided<DataStoreSaleRepository>("saleRepository")
            sales.initialise()
            // The sale's customer becomes c1 (Carol), the customer whose email and sale s1 the
            // details screen must show.
            sales.update { Sale(it.toBuilder().apply {
                customer = Customer("c1", "Carol", "King", "carol@example.com", null, "021 555", null, null, null, null, "C1")
            }) }
        }

        // setup takes the activity through create, start and resume. setContent then replaces its
        // whole content with only the details route.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        (controller.get() as ComponentActivity).setContent { CustomerDetailsRoute({}, null, {}, {}) }
        val screen = Start().Screen(controller)
        var texts = emptyList<String>()
        // Polls for up to 15 seconds. Each pass settles the screen for half a second and rereads
        // every root's texts, stopping as soon as INV-s1 appears. On timeout the assertion reports
        // the last texts read.
        val end = System.currentTimeMillis() + 15_000
        while ("INV-s1" !in texts && System.currentTimeMillis() < end) {
            screen.settle(0.5)
            texts = screen.roots().flatMap { texts(it.semanticsOwner.rootSemanticsNode) }
        }
        // INV-s2 is c2's sale, so its absence shows that only the sale customer's sales are
        // listed.
        assertTrue("shown: $texts", "carol@example.com" in texts && "INV-s1" in texts && "INV-s2" !in texts)
    }

    /**
     * Collects Text semantics depth first, each node's own texts before its children's. A node
     * without Text adds only its children's texts.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }
}
