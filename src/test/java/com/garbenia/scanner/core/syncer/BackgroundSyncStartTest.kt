/*
 * Drives the app from launch through a scripted log in and checks that background sync fills every
 * local table. The shared stub backend is reset and seeded with one record per collection, then
 * Start runs the UI actions. The test then marks the device online and polls the Room database,
 * idling the main looper between checks, until every table has a row or 30 seconds pass.
 * Assertions compare each table's names with the seeded ones, check the products version stored
 * locally, and check that the features endpoint was called.
 */
package com.garbenia.scanner.core.syncer

import com.garbenia.scanner.Start.Companion.record
import android.os.Looper
import com.garbenia.scanner.Start
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import com.garbenia.scanner.features.versions.data.local.model.VersionType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stub.StubBackend

/**
 * From the start: a log in through the sign-in page fetches the versions, the outlets and the features, and once
 * the device is online the sync workers that SyncWorkerFactory builds bring each collection and its version into the
 * local database.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BackgroundSyncStartTest {

    @Test
    fun aLogInFromTheStartSyncsEveryCollectionIntoTheDatabase() {
        // StubBackend is used as a singleton, so its store and call log would carry over from
        // other tests; reset runs before any record is seeded.
        StubBackend.start().reset()
        // Seeds the user record the app fetches once the log in succeeds.
        record("user", """{"id":"u-1","username":"ana","display_name":"Ana","email":"ana@shop.example","account_type":"admin",
            "restricted_outlet_ids":[],"permissions":[],"roles":[]}""")
        // Each collection gets one record with its own version, from 2 to 8, so a collection the
        // sync skipped leaves its table empty; the products record has version 7, which the
        // version check below expects.
        record("brands", """{"id":"b-1","name":"Acme","deleted_at":null,"version":2}""")
        record("tags", """{"id":"t-1","name":"Summer","deleted_at":null,"version":3}""")
        record("suppliers", """{"id":"s-1","name":"Potter & Co","deleted_at":null,"version":4}""")
        record("product_types", """{"id":"pt-1","name":"Kitchen","deleted_at":null,"version":5}""")
        record("outlets", """{"id":"o-1","name":"Main Street","deleted_at":null,"version":6}""")
        record("products", """{"id":"p-1","variant_parent_id":null,"name":"Mug","variant_name":null,"sku":"MUG-1",
            "image_url":null,"has_inventory":true,"is_composite":false,"deleted_at":null,
            "product_codes":[{"id":"c-1","type":"EAN","code":"9300000000011"}],"version":7}""")
        record("consignments", """{"id":"k-1","outlet_id":"o-1","source_outlet_id":null,"supplier_id":null,"reference":null,
            "supplier_invoice":null,"name":"Front shelf","type":"STOCKTAKE","status":"STOCKTAKE_SCHEDULED","due_at":null,
            "received_at":null,"created_at":"2024-01-01T00:00:00Z","version":8,"deleted_at":null,"filters":[]}""")

        // The returned text is the screen transcript after each action, kept only for failure
        // messages.
        val shown = Start().run(actions = listOf("type:Store name=shop", "tap:Log in", "wait:2"))
        // The sync's work waits for a connected network.
        Start.online()
        // This is the database instance the app's graph built, so rows written by the sync workers
        // are visible here.
        val database = Start.provided<ScannerDatabase>("database")
        // The cursor is closed by use, and generateSequence stops at the first moveToNext that
        // returns false, so an empty table gives an empty list.
        fun names(table: String) = database.openHelper.readableDatabase.query("SELECT name FROM `$table`").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        // The deadline makes a sync that never finishes fail the assertions instead of hanging the
        // test.
        val end = System.currentTimeMillis() + 30_000
        val tables = listOf("consignments", "brands", "tags", "suppliers", "product_types", "outlets", "products")
        while (tables.any { names(it).isEmpty() } && System.currentTimeMillis() < end) {
            // Robolectric runs main-looper tasks only when idled, so work posted there would
            // otherwise never run; the sleep gives background threads time between polls.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // The call list is copied under its own lock because backend threads may append to it
        // while the test reads.
        val paths = synchronized(StubBackend.calls) { StubBackend.calls.map { it.path } }
        assertEquals("consignments; asked $paths\n$shown", listOf("Front shelf"), names("consignments"))
        assertEquals(listOf("Acme"), names("brands"))
        assertEquals(listOf("Summer"), names("tags"))
        assertEquals(listOf("Potter & Co"), names("suppliers"))
        assertEquals(listOf("Kitchen"), names("product_types"))
        assertEquals(listOf("Main Street"), names("outlets"))
        assertEquals(listOf("Mug"), names("products"))
        // getVersion is suspend, hence runBlocking; MAX_LOCAL for products must equal the product
        // record's version, 7.
        assertEquals(7L, runBlocking { database.versionDao().getVersion(VendEntity.PRODUCTS, VersionType.MAX_LOCAL) }?.value)
        assertTrue("features asked: $paths", "/api/2.0/features" in paths)
    }
}
