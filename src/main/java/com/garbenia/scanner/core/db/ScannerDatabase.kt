/*
 * Declares the Room database as abstract DAO accessors with no tables or queries of its own.
 * ScannerDatabase_Impl supplies each accessor from a lazily built instance.
 */
package com.garbenia.scanner.core.db

import androidx.room.RoomDatabase
import com.garbenia.scanner.features.consignments.base.data.local.ConsignmentDaoImpl
import com.garbenia.scanner.features.consignments.base.data.local.ConsignmentItemsDao
import com.garbenia.scanner.features.consignments.base.data.local.PendingCountDaoImpl
import com.garbenia.scanner.features.lists.data.local.ListsDao
import com.garbenia.scanner.features.transfers.data.local.TransfersDao
import outlets.OutletDao
import productcodes.ProductCodeDao
import products.ProductDao
import suppliers.SupplierDao
import tags.TagDao
import producttypes.ProductTypeDao
import app.variants.VariantDao
import app.dispatch3.VersionDao

abstract class ScannerDatabase : RoomDatabase() {
    abstract fun versionDao(): VersionDao
    /**
     * brandDao hands out a VariantDao. consignmentDao and consignmentItemDao return
     * ConsignmentItemsDao and ConsignmentDaoImpl respectively, so callers get the types in these
     * signatures.
     */
    abstract fun brandDao(): VariantDao
    abstract fun consignmentDao(): ConsignmentItemsDao
    abstract fun consignmentItemDao(): ConsignmentDaoImpl
    abstract fun pendingCountDao(): PendingCountDaoImpl
    abstract fun productCodeDao(): ProductCodeDao
    abstract fun outletDao(): OutletDao
    abstract fun productDao(): ProductDao
    abstract fun tagDao(): TagDao
    abstract fun supplierDao(): SupplierDao
    abstract fun listDao(): ListsDao
    abstract fun transferDao() : TransfersDao
    abstract fun productTypeDao(): ProductTypeDao
}
