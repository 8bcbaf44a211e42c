/*
 * Pulls one version range of suppliers from the remote service and saves it locally. syncRange
 * passes the range to getSuppliers, which asks for up to 5000 records with versions. It maps the
 * usable records into Supplier rows and writes them in one database transaction, using the
 * version's max (or the stored remote version) as the limit. Stored and remote versions come from
 * the version table and throw if absent.
 */
package com.garbenia.scanner.features.suppliers.data

import androidx.room.withTransaction
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.shared.util.VendVersion
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.core.syncer.DataSyncer
import com.garbenia.scanner.core.syncer.SyncerRange
import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import com.garbenia.scanner.features.versions.data.local.model.VersionType
import supplier.Supplier
import supplierapi.SuppliersService
import java.util.logging.Logger

internal class SuppliersDataSyncer(
    private val database: ScannerDatabase,
    private val suppliersService: SuppliersService,
) : DataSyncer {

    internal val versionDao = database.versionDao()
    internal val supplierDao = database.supplierDao()
    private val logger: Logger by lazyValue()

    override suspend fun syncRange(range: SyncerRange): VendVersion {
        logger.info("Loading suppliers from version ${range.after} to ${range.before}")

        return getSuppliers(range.after, range.before)
    }

    /**
     * Reads the MAX_LOCAL entry, while getRemoteVersion reads MAX for the same entity.
     */
    override suspend fun getStoredVersion(): Long =
        versionDao.getVersion(VendEntity.SUPPLIERS, VersionType.MAX_LOCAL)?.value
            ?: error("Supplier local version is not found")

    override suspend fun getRemoteVersion(): Long =
        versionDao.getVersion(VendEntity.SUPPLIERS, VersionType.MAX)?.value
            ?: error("Supplier remote version is not found")

    suspend fun getSuppliers(
        since: Long,
        before: Long,
    ): VendVersion {
        val response = suppliersService.getSuppliers(
            since = since,
            before = before,
            limit = SUPPLIERS_PER_REQUEST,
            withVersions = true,
        )

        // A missing body, data list or version throws before anything is written, so a partial
        // response leaves the database untouched.
        val body = response.body() ?: throw IllegalStateException()

        val suppliers = body.data ?: throw IllegalStateException()

        val version = body.version ?: throw IllegalStateException()

        // If the response has no max, this falls back to the stored remote version, which itself
        // throws when none is stored.
        val versionLimit = version.max ?: getRemoteVersion()

        // Suppliers without an id or a non-blank name are skipped
        val suppliersToInsert = suppliers.mapNotNull { dto ->
            val id = dto.id ?: return@mapNotNull null
            // Blank names are rejected before trimming, so "  Acme " becomes "Acme" while "   "
            // drops the record.
            val name = dto.name?.takeUnless { it.isBlank() }?.trim() ?: return@mapNotNull null
            // Any non-null deleted_at marks the supplier as deleted; the timestamp itself is not
            // kept.
            Supplier(id, name, dto.deleted_at != null)
        }

        database.withTransaction {
            storeInDbAction(versionLimit, suppliersToInsert)()
        }

        // Returns the response's version object, not versionLimit.
        return version
    }

    companion object {
        private const val SUPPLIERS_PER_REQUEST = 5000L
    }
}
