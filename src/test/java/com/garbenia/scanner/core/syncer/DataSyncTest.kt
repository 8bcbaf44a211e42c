/*
 * Tests the range-by-range data syncers against an in-memory Room database and a Retrofit client
 * aimed at the stub backend. Each test seeds records, calls
 * VersionsRepository.getLatestVersionStatus to store the backend's versions, then runs a
 * DataSyncExecutor around one syncer. The ranges requested end one above the remote version stored
 * by that call, so it runs before every sync. Assertions read the after and before query pairs the
 * stub recorded for a path, and the rows and MAX_LOCAL versions left in the database.
 */
package com.garbenia.scanner.core.syncer

import com.garbenia.scanner.Start.Companion.record
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.versions.remote.VersionsService
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.features.products.data.remote.ProductsApi
import com.garbenia.scanner.features.products.data.syncer.ProductsDataSyncer
import com.garbenia.scanner.features.suppliers.data.SuppliersDataSyncer
import com.garbenia.scanner.features.versions.data.VersionsRepository
import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import com.garbenia.scanner.features.versions.data.local.model.VersionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import network.converter.KotlinSerializationConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import serialization.FeaturesSyncer
import stub.StubBackend
import suppliers.SuppliersApi

/** The sync ranges: each entity is synced range by range up to the backend's version (the path from the start: BackgroundSyncStartTest). */
@RunWith(RobolectricTestRunner::class)
class DataSyncTest {
    private lateinit var db: ScannerDatabase
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        StubBackend.start().reset()
        // An in-memory database gives each test empty tables; main-thread queries are allowed
        // because assertions call DAOs from runBlocking on the test thread.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ScannerDatabase::class.java)
            .allowMainThreadQueries().build()
        // explicitNulls = false omits null properties when encoding and lets missing nullable
        // fields decode as null; ignoreUnknownKeys tolerates extra fields in stub records.
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; explicitNulls = false }
        retrofit = Retrofit.Builder()
            .baseUrl(BackendHost.url("https://retail.example"))
            .addConverterFactory(KotlinSerializationConverterFactory("application/json; charset=UTF8".toMediaType(), FeaturesSyncer(json)))
            .build()
    }

    @After
    fun tearDown() = db.close()


    /**
     * Built fresh on each call over the same DAO, so the stored versions persist between calls.
     */
    private fun versions() = VersionsRepository(db.versionDao(), retrofit.create(VersionsService::class.java), Dispatchers.IO)

    private fun ranges(path: String) = synchronized(StubBackend.calls) {
        // Yields the after and before query values of each request to path, in request order.
        StubBackend.calls.filter { it.path == path }.map { it.query("after") to it.query("before") }
    }

    @Test
    fun syncWalksTheRangesUntilItReachesTheRemoteVersion() = runBlocking {
        // With pages of two, five suppliers with versions 1 to 5 come back as 1 and 2, then 3 and
        // 4, then 5.
        StubBackend.store.add("paging", Json.parseToJsonElement("""{"id":"config","max_page_size":2}""").jsonObject)
        for (v in 1..5) record("suppliers", """{"id":"s-$v","name":"Supplier $v","deleted_at":null,"version":$v}""")
        versions().getLatestVersionStatus()
        val executor = DataSyncExecutor(SuppliersDataSyncer(db, retrofit.create(SuppliersApi::class.java)))

        executor.start()
        // A pass stores the newest version it received, and the next one starts after it.
        assertEquals(listOf("0" to "6", "2" to "6", "4" to "6"), ranges("/api/2.0/suppliers"))
        assertEquals(5, db.supplierDao().getAll().size)

        // A supplier deleted later is fetched with deleted ones and leaves the list.
        StubBackend.store.replace("suppliers", Json.parseToJsonElement(
            """{"id":"s-3","name":"Supplier 3","deleted_at":"2024-02-01","version":6}""").jsonObject)
        // Refreshes the stored remote version to 6 before the second sync.
        versions().getLatestVersionStatus()
        executor.start()

        // The next pass starts after the stored 5 and ends before 7, one above the new remote
        // version.
        assertEquals("5" to "7", ranges("/api/2.0/suppliers").last())
        // s-3 now has deleted_at set, so the sync removes its row.
        assertEquals(listOf("s-1", "s-2", "s-4", "s-5"), db.supplierDao().getAll().map { it.id }.sorted())
        assertEquals(6L, db.versionDao().getVersion(VendEntity.SUPPLIERS, VersionType.MAX_LOCAL)?.value)
    }

    @Test
    fun nothingNewEndsAfterOneEmptyPass() = runBlocking {
        versions().getLatestVersionStatus()

        DataSyncExecutor(SuppliersDataSyncer(db, retrofit.create(SuppliersApi::class.java))).start()

        // With no suppliers the remote version is 0, so one range from 0 to 1 is asked; its empty
        // page ends the sync.
        assertEquals(listOf("0" to "1"), ranges("/api/2.0/suppliers"))
        // Even an empty pass stores a MAX_LOCAL version, here 0.
        assertEquals(0L, db.versionDao().getVersion(VendEntity.SUPPLIERS, VersionType.MAX_LOCAL)?.value)
    }

    private fun product(id: String, sku: String?, codes: List<String>, version: Int) = Json.parseToJsonElement(
        """{"id":"$id","variant_parent_id":null,"name":"Product $id","variant_name":null,"sku":${sku?.let { "\"$it\"" }},
           "image_url":null,"has_inventory":true,"is_composite":false,"deleted_at":null,
           "product_codes":[${codes.joinToString(",") { """{"id":"c-$it","type":"EAN","code":"$it"}""" }}],"version":$version}"""
    ).jsonObject

    private fun rows(sql: String): List<String> = db.query(sql, null).use { c ->
        generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
    }

    private suspend fun syncProducts() {
        // Versions are refreshed first so the product range reaches the newest seeded version.
        versions().getLatestVersionStatus()
        DataSyncExecutor(ProductsDataSyncer(db, retrofit.create(ProductsApi::class.java))).start()
    }

    /** The product sync writes products and their codes, and a product's codes are replaced on a later pass. */
    @Test
    fun productsAndTheirCodesAreStoredAndCodesReplaced() = runBlocking {
        StubBackend.store.add("products", product("p-1", "SKU1", listOf("111", "112"), 3))
        // p-2 has no SKU, so the sync must skip it and its code 222.
        StubBackend.store.add("products", product("p-2", null, listOf("222"), 4))

        syncProducts()

        // A product without a SKU is skipped with its codes.
        assertEquals(listOf("p-1"), rows("SELECT id FROM products ORDER BY id"))
        assertEquals(listOf("111", "112"), rows("SELECT code FROM productcodes ORDER BY code"))
        // MAX_LOCAL is 4, p-2's version, even though p-2 was skipped, so skipped records still
        // advance the range.
        assertEquals(4L, db.versionDao().getVersion(VendEntity.PRODUCTS, VersionType.MAX_LOCAL)?.value)

        // p-1 comes back at version 5 with a single code 113.
        StubBackend.store.replace("products", product("p-1", "SKU1", listOf("113"), 5))
        syncProducts()

        // The old codes 111 and 112 are gone, so the sync replaces a product's codes rather than
        // adding to them.
        assertEquals(listOf("113"), rows("SELECT code FROM productcodes ORDER BY code"))
        assertEquals(listOf("p-1"), rows("SELECT id FROM products"))
    }
}
