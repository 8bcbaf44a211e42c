/*
 * Checks that InventoryRepository rejects a stock adjustment whose reason is not an accepted value
 * before anything reaches the stub backend. setUp resets the stub, seeds one inventory row of 10
 * for product p1 at outlet o1, and builds the repository against the stub's GraphQL URL. The test
 * then confirms that no adjustment record appeared and that the stored amount is unchanged.
 */
package com.garbenia.scanner.features.inventory

import apollonetwork.ApolloOkHttp
import com.apollographql.apollo.b_2
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.features.inventory.data.InventoryRepository
import com.garbenia.scanner.features.inventory.data.InventoryUpdate
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.StubBackend
import java.math.BigDecimal

/** The adjustment request (the adjustment runs from the start in AdjustInventoryStartTest): a reason that is no constant. */
@RunWith(RobolectricTestRunner::class)
class AdjustInventoryTest {
    private lateinit var repository: InventoryRepository

    @Before
    fun setUp() {
        // reset() clears records left by earlier tests, so single() in stockAtOutlet finds exactly
        // the row seeded here.
        StubBackend.start().reset()
        StubBackend.store.add("inventory", buildJsonObject {
            put("product_id", JsonPrimitive("p1"))
            put("outlet_id", JsonPrimitive("o1"))
            put("current_amount", JsonPrimitive(10))
        })
        val builder = b_2()
        builder.i = BackendHost.url("https://retail.example/api/graphql")
        ApolloOkHttp.okHttpClient(builder, OkHttpClient())
        repository = InventoryRepository(builder.b())
    }

    /**
     * Every update uses the seeded pair p1/o1 with BigDecimal.TEN and 3, so only the reason varies
     * between calls.
     */
    private fun update(reason: String) = InventoryUpdate("p1", "o1", BigDecimal.TEN, BigDecimal(3), reason)

    /**
     * This throws if the inventory collection holds zero rows or several rows. It reads
     * current_amount as text and parses it, so the seeded 10 comes back as 10.
     */
    private fun stockAtOutlet() =
        StubBackend.store.all("inventory").single()["current_amount"]!!.jsonPrimitive.content.toBigDecimal()

    @Test
    fun reasonThatIsNoConstantFailsBeforeAnyRequest() = runBlocking {
        val failed = runCatching { repository.createStockAdjustment(listOf(update("damage"))) }

        assertTrue(failed.exceptionOrNull() is IllegalArgumentException)
        assertTrue(StubBackend.store.all("stock_adjustments").isEmpty())
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so 10
        // and 10.00 would differ.
        assertEquals(0, BigDecimal.TEN.compareTo(stockAtOutlet()))
    }
}
