package com.garbenia.scanner.features.suppliers.data

import supplier.Supplier

/**
 * Returns every locally-stored supplier as the entity form. Unlike
 * [SuppliersRepository.getAllSuppliers] this doesn't fetch: it's a read of the local database.
 */
internal suspend fun SuppliersRepository.readSuppliers(): List<Supplier> =
    database.supplierDao().getSuppliers()
