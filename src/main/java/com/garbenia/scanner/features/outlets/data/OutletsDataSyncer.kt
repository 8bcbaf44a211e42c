/*
 * Pulls outlet changes between two versions from the remote API and saves them locally. syncRange
 * hands the range to getOutlets, which makes one request and fails with IllegalStateException when
 * the body, its data or its version is missing. The outlets are then mapped and stored together
 * with the new local version in a single transaction. Stored and remote versions come from the
 * version DAO and raise an error when absent.
 */
package com.garbenia.scanner.features.outlets.data

import androidx.room.withTransaction
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.shared.util.VendVersion
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.core.syncer.DataSyncer
import com.garbenia.scanner.core.syncer.SyncerRange
import com.garbenia.scanner.features.outlets.data.local.model.Outlet
import outlets.OutletsApi
import com.garbenia.scanner.features.outlets.data.remote.model.OutletDto
import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import com.garbenia.scanner.features.versions.data.local.model.VersionType
import java.util.logging.Logger

class OutletsDataSyncer(
    private val database: ScannerDatabase,
    private val outletsService: OutletsApi
) : DataSyncer {

    internal val versionDao = database.versionDao()
    internal val outletDao = database.outletDao()
    private val logger: Logger by lazyValue(this)

    override suspend fun syncRange(bounds: SyncerRange): VendVersion {
        logger.info("Loading outlets from version ${bounds.after} to ${bounds.before}")
        return getOutlets(bounds.after, bounds.before)
    }

    override suspend fun getStoredVersion(): Long {
        // A missing MAX_LOCAL row for outlets makes error() throw IllegalStateException.
        return versionDao.replaceVersion(VendEntity.OUTLETS, VersionType.MAX_LOCAL)?.value
            ?: error("Outlet local version is not found")
    }

    override suspend fun getRemoteVersion(): Long {
        return versionDao.replaceVersion(VendEntity.OUTLETS, VersionType.MAX)?.value
            ?: error("Outlet remote version is not found")
    }

    private suspend fun getOutlets(
        fromVersion: Long,
        toVersion: Long
    ): VendVersion {
        // The whole range is fetched in one call with page size MAX_PAGE_SIZE; no further pages
        // are requested.
        val outlets =
            outletsService.getOutlets(
                after = fromVersion,
                before = toVersion,
                page_size = MAX_PAGE_SIZE,
                deleted = true
            ).body()

        val outletsList = outlets?.data ?: throw IllegalStateException()
        val version = outlets.version ?: throw IllegalStateException()

        storeInDb(
            version = version.max ?: getRemoteVersion(),
            outlets = outletsList
        )

        return version
    }

    // Maps the received outlets and stores them together with the new version in one transaction
    private suspend fun storeInDb(version: Long, outlets: List<OutletDto>) {
        val entities = outlets.mapNotNull(OutletDto::toOutlet)
        database.withTransaction {
            outletDao.insertAll(entities)
            // Because the version update is in the same transaction as the insert, a failed insert
            // leaves MAX_LOCAL unchanged.
            versionDao.updateVersion(VendEntity.OUTLETS, VersionType.MAX_LOCAL, version)
        }
    }

    companion object {
        private const val MAX_PAGE_SIZE = 5000L
    }
}

/**
 * Example: id "7" with name "  Main " gives Outlet("7", "Main"), while a null id or a name of "
 * " gives null and the entry is dropped; deleted is true whenever deleted_at is set.
 */
private fun OutletDto.toOutlet(): Outlet? {
    return id?.let { id ->
        name?.takeIf { it.isNotBlank() }?.trim()?.let { name ->
            Outlet(
                id = id,
                name = name,
                deleted = deleted_at != null
            )
        }
    }
}
