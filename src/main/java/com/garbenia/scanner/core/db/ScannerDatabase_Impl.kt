/*
 * Implements ScannerDatabase for Room. Each DAO accessor reads a lazy provider whose
 * DaoInitializer index picks the DAO, then casts the result to the declared type. The same fifteen
 * table names are passed to clearAllTables and to the InvalidationTracker, so a table added to the
 * schema must be listed in both places. Creating and opening the schema go to
 * ScannerDatabaseSchemaDelegate, which calls initInvalidationTracker once it has a connection. No
 * type converters or auto-migrations are declared.
 */
package com.garbenia.scanner.core.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.garbenia.scanner.features.consignments.base.data.local.ConsignmentDaoImpl
import com.garbenia.scanner.features.consignments.base.data.local.ConsignmentItemsDao
import com.garbenia.scanner.features.consignments.base.data.local.PendingCountDaoImpl
import com.garbenia.scanner.features.lists.data.local.ListsDao
import com.garbenia.scanner.features.transfers.data.local.TransfersDao
import outlets.OutletDao
import productcodes.ProductCodeDao
import products.ProductDao
import scannerdb.DaoInitializer
import app.scanner.db.ScannerDatabaseSchemaDelegate
import suppliers.SupplierDao
import tags.TagDao
import producttypes.ProductTypeDao
import app.variants.VariantDao
import app.dispatch3.VersionDao
import kotlin.reflect.KClass

class ScannerDatabase_Impl : ScannerDatabase() {
  // Each DAO is created on first access; the index selects which one.
  val productCodeDaoProvider: Lazy<Any> = lazy(DaoInitializer(this, 0))

  /**
   * The thirteen providers use indices 0 to 12 with no repeats: productCode 0, tag 1, version 2,
   * list 3, transfer 4, brand 5, consignmentItem 6, consignment 7, pendingCount 8, outlet 9,
   * product 10, supplier 11, productType 12. lazy without a mode is synchronized, so concurrent
   * first calls still build one DAO per database instance.
   */
  val brandDaoProvider: Lazy<Any> = lazy(DaoInitializer(this, 5))

  val consignmentItemDaoProvider: Lazy<Any> = lazy(DaoInitializer(this, 6))

  val consignmentDaoProvider: Lazy<Any> = lazy(DaoInitializer(this, 7))

  val pendingCountDaoProvider: Lazy<Any> = lazy(DaoInitializer(this, 8))

  val outletDaoProvider: Lazy<Any> = lazy(DaoInitializer(this, 9))

  val productDaoProvider: Lazy<Any> = lazy(DaoInitializer(this, 10))

  val supplierDaoProvider: Lazy<Any> = lazy(DaoInitializer(this, 11))

  val tagDaoProvider: Lazy<Any> = lazy(DaoInitializer(this, 1))

  val versionDaoProvider: Lazy<Any> = lazy(DaoInitializer(this, 2))

  val listDaoProvider: Lazy<Any> = lazy(DaoInitializer(this, 3))

  val transferDaoProvider: Lazy<Any> = lazy(DaoInitializer(this, 4))

  val productTypeDaoProvider: Lazy<Any> = lazy(DaoInitializer(this, 12))

  /**
   * Tables are cleared by name, so a table left off this list keeps its rows after a clear.
   */
  override fun clearAllTables() {
    super.performClear(
        true,
        "versions",
        "products",
        "productcodes",
        "consignments",
        "consignmentitems",
        "pendingcounts",
        "outlets",
        "brands",
        "tags",
        "suppliers",
        "product_types",
        "list",
        "listitem",
        "transfers",
        "transferitem"
    )
  }

  /**
   * The empty maps mean no shadow tables and no views. Observers are notified only for writes to
   * the fifteen named tables, the same set clearAllTables empties.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "versions", "products",
        "productcodes", "consignments", "consignmentitems", "pendingcounts", "outlets", "brands",
        "tags", "suppliers", "product_types", "list", "listitem", "transfers",
        "transferitem")
  }

  /**
   * Each of the thirteen DAO classes maps to an empty list, so no DAO declares a required type
   * converter.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
      mapOf<KClass<*>, List<KClass<*>>>(
          ProductCodeDao::class to listOf(), VariantDao::class to listOf(),
          ConsignmentDaoImpl::class to listOf(), ConsignmentItemsDao::class to
          listOf(), PendingCountDaoImpl::class to listOf(), OutletDao::class to
          listOf(), ProductDao::class to listOf(), SupplierDao::class to
          listOf(), TagDao::class to listOf(), VersionDao::class to listOf(),
          ListsDao::class to listOf(), TransfersDao::class to listOf(),
          ProductTypeDao::class to listOf())

  /**
   * With no auto-migration specs or auto-migrations, version upgrades depend on manual Migration
   * objects such as ScannerMigration.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = mutableListOf()

  override fun createOpenDelegate(): RoomOpenDelegate = ScannerDatabaseSchemaDelegate(this)

  /**
   * Each accessor builds its DAO on the first call and then casts it. If the index given to
   * DaoInitializer yields a different type, the cast throws ClassCastException here.
   */
  override fun versionDao(): VersionDao = versionDaoProvider.value as VersionDao

  override fun brandDao(): VariantDao = brandDaoProvider.value as VariantDao

  /**
   * Reads consignmentDaoProvider (index 7) as ConsignmentItemsDao. consignmentItemDao below reads
   * index 6 as ConsignmentDaoImpl.
   */
  override fun consignmentDao(): ConsignmentItemsDao =
      consignmentDaoProvider.value as ConsignmentItemsDao

  override fun consignmentItemDao(): ConsignmentDaoImpl =
      consignmentItemDaoProvider.value as ConsignmentDaoImpl

  override fun pendingCountDao(): PendingCountDaoImpl =
      pendingCountDaoProvider.value as PendingCountDaoImpl

  override fun productCodeDao(): ProductCodeDao = productCodeDaoProvider.value as ProductCodeDao

  override fun outletDao(): OutletDao = outletDaoProvider.value as OutletDao

  override fun productDao(): ProductDao = productDaoProvider.value as ProductDao

  override fun tagDao(): TagDao = tagDaoProvider.value as TagDao

  override fun supplierDao(): SupplierDao = supplierDaoProvider.value as SupplierDao

  override fun listDao(): ListsDao = listDaoProvider.value as ListsDao

  override fun transferDao(): TransfersDao = transferDaoProvider.value as TransfersDao

  override fun productTypeDao(): ProductTypeDao = productTypeDaoProvider.value as ProductTypeDao

  /** Lets the open delegate start the invalidation tracker on the opened connection. */
  fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) = internalInitInvalidationTracker(connection)
}
