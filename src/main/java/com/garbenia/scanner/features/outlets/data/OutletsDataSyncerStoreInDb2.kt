package com.garbenia.scanner.features.outlets.data

import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import com.garbenia.scanner.features.versions.data.local.model.VersionType
import outletmodel.Outlet
import app.versions.Version

// Records the new local max version for outlets, then writes the outlets to the database.
private suspend fun OutletsDataSyncer.storeInDb(newLocalMax: Long, outlets: List<Outlet>) {
    // Stored as the OUTLETS MAX_LOCAL version; versionDate stays empty and only versionNumber
    // carries the new max.
    versionDao.saveVersion(
        Version(
            VendEntity.OUTLETS,
            VersionType.MAX_LOCAL,
            "",
            newLocalMax
        )
    )

    // Runs only after saveVersion returns.
    outletDao.insertOutlets(outlets)
}
