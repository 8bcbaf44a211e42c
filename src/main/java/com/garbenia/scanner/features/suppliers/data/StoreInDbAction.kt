package com.garbenia.scanner.features.suppliers.data

import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import com.garbenia.scanner.features.versions.data.local.model.VersionType
import supplier.Supplier
import app.versions.Version2

// Saves the new local max supplier version, then stores the suppliers.
internal fun SuppliersDataSyncer.storeInDbAction(newLocalMax: Long, suppliers: List<Supplier>): suspend () -> Unit = {
    versionDao.saveVersion(Version2(VendEntity.SUPPLIERS, VersionType.MAX_LOCAL, "", newLocalMax))
    supplierDao.insert(suppliers)
}
