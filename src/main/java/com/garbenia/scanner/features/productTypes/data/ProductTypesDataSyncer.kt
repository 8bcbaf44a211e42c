/*
 * Pulls product types from the remote service for a version range and stores them in the local
 * Room database. getStoredVersion and getRemoteVersion read the local MAX_LOCAL and MAX version
 * rows, and fail if either is missing. syncRange fetches one range and converts the DTOs, dropping
 * invalid ones. It then writes the product types and the new local max in one transaction and
 * returns the response version.
 */
package com.garbenia.scanner.features.productTypes.data

import androidx.room.withTransaction
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.shared.util.VendVersion
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.core.syncer.DataSyncer
import com.garbenia.scanner.core.syncer.SyncerRange
import com.garbenia.scanner.features.productTypes.data.remote.model.ProductTypeDto
import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import com.garbenia.scanner.features.versions.data.local.model.VersionType
import producttypeapi.ProductTypesService
import producttypemodel.ProductType
import java.util.logging.Logger

class ProductTypesDataSyncer(
    private val database: ScannerDatabase,
    private val productTypesService: ProductTypesService
) : DataSyncer {

    private val versionDao = database.versionDao()
    private val productTypeDao = database.productTypeDao()
    private val logger: Logger by lazyValue()

    override suspend fun getStoredVersion(): Long {
        val storedVersion = versionDao.getVersion(VendEntity.PRODUCT_TYPES, VersionType.MAX_LOCAL)
        // checkNotNull throws IllegalStateException with this message when the version row is
        // absent.
        return checkNotNull(storedVersion) {
            "ProductType local version is not found"
        }.value
    }

    override suspend fun getRemoteVersion(): Long {
        val remoteVersion = versionDao.getVersion(VendEntity.PRODUCT_TYPES, VersionType.MAX)
        return checkNotNull(remoteVersion) {
            "ProductType remote version is not found"
        }.value
    }

    override suspend fun syncRange(range: SyncerRange): VendVersion {
        logger.info("Loading productTypes from version ${range.after} to ${range.before}")
        return fetchProductTypes(range.after, range.before)
    }

    private suspend fun fetchProductTypes(after: Long, before: Long): VendVersion {
        // A null body, or a body without data or version, ends the sync with
        // IllegalStateException.
        val result = productTypesService.get(after, before, 5000L, true)
            .body()
            ?.takeIf { it.data != null && it.version != null }
            ?: throw IllegalStateException()

        val responseData = requireNotNull(result.data)
        val responseVersion = requireNotNull(result.version)

        // If the response omits max, the stored MAX version becomes the new local max.
        val max = responseVersion.max ?: getRemoteVersion()

        val productTypes = sequence {
            for (instance in responseData) {
                yield(instance.toDomain() ?: continue)
            }
        }.toList()

        // Store the product types together with the new local max version
        database.withTransaction {
            // Rows and version change together: if either write fails, the transaction rolls back
            // and the local max is not advanced.
            productTypeDao.insertAll(productTypes)
            versionDao.updateVersion(VendEntity.PRODUCT_TYPES, VersionType.MAX_LOCAL, max)
        }
        return responseVersion
    }
}

// Entries without an id or with a blank name are skipped
private fun ProductTypeDto.toDomain(): ProductType? {
    val id = id ?: return null
    // The blank check runs before trim, so "  Box " becomes "Box".
    val name = name?.takeIf { it.isNotBlank() }?.trim() ?: return null
    // Any non-null deleted_at value marks the type deleted.
    return ProductType(id, name, deleted_at != null)
}
