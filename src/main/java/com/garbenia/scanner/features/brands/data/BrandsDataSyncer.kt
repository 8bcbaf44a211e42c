/*
 * Pulls brand changes for a version range from the brands API and stores them in the local
 * database. syncRange fetches the range and turns each usable entry into a Brand, flagging deleted
 * ones. In one transaction it then saves the brands and a new local maximum version.
 * getStoredVersion and getRemoteVersion read the local and remote maxima from the version table,
 * and both throw when that row is missing.
 */
package com.garbenia.scanner.features.brands.data

import androidx.room.withTransaction
import app.data.generated.BrandUpdateDao
import app.versions.Version
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.shared.util.VendVersion
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.core.syncer.DataSyncer
import com.garbenia.scanner.core.syncer.SyncerRange
import com.garbenia.scanner.features.brands.data.remote.BrandsApi
import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import com.garbenia.scanner.features.versions.data.local.model.VersionType
import model.brand.Brand

/** Keeps the brands table up to date with the backend, one version range per pass. */
internal class BrandsDataSyncer(
    private val database: ScannerDatabase,
    private val brandsService: BrandsApi,
) : DataSyncer {
    private val versionDao = database.versionDao()
    private val brandDao = BrandUpdateDao(database)
    private val logger by lazyValue(this)

    override suspend fun syncRange(range: SyncerRange): VendVersion {
        logger.info("Loading brands from version ${range.after} to ${range.before}")
        val response = brandsService.fetchBrands(range.after, range.before, 5000L, true)
        // Nothing is written unless the body, its data and its version are all there.
        val body = response.body() ?: throw IllegalStateException()
        val data = body.data ?: throw IllegalStateException()
        val version = body.version ?: throw IllegalStateException()
        // With no max in the response, the stored remote version becomes the new local max, and
        // this throws if that version is missing too.
        val newLocalMax = version.max ?: getRemoteVersion()
        // Entries without an id or with a blank name are skipped; deleted_at marks a deleted brand.
        val brands = data.mapNotNull {
            Brand(
                id = it.id ?: return@mapNotNull null,
                name = it.name?.takeIf(String::isNotBlank)?.trim() ?: return@mapNotNull null,
                deleted = it.deleted_at != null,
            )
        }
        // The version and the brands are saved together, so the local max is never stored without
        // the brands of this range.
        database.withTransaction {
            versionDao.saveVersion(Version(VendEntity.BRANDS, VersionType.MAX_LOCAL, "", newLocalMax))
            brandDao.saveBrands(brands)
        }
        // The response's version is returned as received, not newLocalMax.
        return version
    }

    override suspend fun getStoredVersion(): Long =
        versionDao.getVersion(VendEntity.BRANDS, VersionType.MAX_LOCAL)?.value
            ?: throw IllegalStateException("Brand local version is not found")

    override suspend fun getRemoteVersion(): Long =
        versionDao.getVersion(VendEntity.BRANDS, VersionType.MAX)?.value
            ?: throw IllegalStateException("Brand remote version is not found")
}
