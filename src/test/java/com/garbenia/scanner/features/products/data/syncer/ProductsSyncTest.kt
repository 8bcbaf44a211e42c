package com.garbenia.scanner.features.products.data.syncer

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.versions.remote.VersionsService
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.core.syncer.DataSyncExecutor
import com.garbenia.scanner.features.products.data.remote.ProductsApi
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

/** J05 for products: the product sync writes products and their codes, and a product's codes are replaced on a later pass. */
@RunWith(RobolectricTestRunner::class)
class ProductsSyncTest {
    private lateinit var db: ScannerDatabase
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        StubBackend.start().reset()
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ScannerDatabase::class.java)
            .allowMainThreadQueries().build()
        val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; isLenient = true; explicitNulls = false }
        retrofit = Retrofit.Builder()
            .baseUrl(BackendHost.url("https://retail.example"))
            .addConverterFactory(KotlinSerializationConverterFactory("application/json; charset=UTF8".toMediaType(), FeaturesSyncer(json)))
            .build()
    }

    @After
    fun tearDown() = db.close()

    private fun product(id: String, sku: String?, codes: List<String>, version: Int) = Json.parseToJsonElement(
        """{"id":"$id","variant_parent_id":null,"name":"Product $id","variant_name":null,"sku":${sku?.let { "\"$it\"" }},
           "image_url":null,"has_inventory":true,"is_composite":false,"deleted_at":null,
           "product_codes":[${codes.joinToString(",") { """{"id":"c-$it","type":"EAN","code":"$it"}""" }}],"version":$version}"""
    ).jsonObject

    private fun rows(sql: String): List<String> = db.query(sql, null).use { c ->
        generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
    }

    private suspend fun sync() {
        VersionsRepository(db.versionDao(), retrofit.create(VersionsService::class.java), Dispatchers.IO).getLatestVersionStatus()
        DataSyncExecutor(ProductsDataSyncer(db, retrofit.create(ProductsApi::class.java))).start()
    }

    @Test
    fun productsAndTheirCodesAreStoredAndCodesReplaced() = runBlocking {
        StubBackend.store.add("products", product("p-1", "SKU1", listOf("111", "112"), 3))
        StubBackend.store.add("products", product("p-2", null, listOf("222"), 4))

        sync()

        // A product without a SKU is skipped with its codes.
        assertEquals(listOf("p-1"), rows("SELECT id FROM products ORDER BY id"))
        assertEquals(listOf("111", "112"), rows("SELECT code FROM productcodes ORDER BY code"))
        assertEquals(4L, db.versionDao().getVersion(VendEntity.PRODUCTS, VersionType.MAX_LOCAL)?.value)

        StubBackend.store.replace("products", product("p-1", "SKU1", listOf("113"), 5))
        sync()

        assertEquals(listOf("113"), rows("SELECT code FROM productcodes ORDER BY code"))
        assertEquals(listOf("p-1"), rows("SELECT id FROM products"))
    }
}
