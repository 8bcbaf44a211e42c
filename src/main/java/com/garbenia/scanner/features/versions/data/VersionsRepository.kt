/*
 * Fetches remote version numbers for each synced entity, saves them locally as MAX rows, then
 * pairs them with each entity's local MAX_LOCAL value. getLatestVersionStatus always refreshes
 * from the service before it reads anything, so every status it returns reflects this fetch.
 * Missing remote or local numbers become 0L.
 */
package com.garbenia.scanner.features.versions.data

import app.versions.Version
import app.dispatch3.VersionDao
import app.versions.remote.VersionsService
import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import com.garbenia.scanner.features.versions.data.local.model.VersionType
import com.garbenia.scanner.features.versions.data.remote.model.VersionDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class VersionsRepository(
    private val versionsDao: VersionDao,
    private val versionsService: VersionsService,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Throws IllegalStateException when the response has no body or the body has no data, so a
     * failed fetch stops getLatestVersionStatus before anything is saved.
     */
    private suspend fun getServiceVersion(): VersionDto =
        versionsService.getVersion().body()?.data ?: throw IllegalStateException()

    // Stores the remote max versions locally and returns the fetched versions.
    private suspend fun updateLocalVersionsWithRemote(): VersionDto {
        // Both the network call and the DAO write run on ioDispatcher. The caller resumes on its
        // own context once they finish.
        return withContext(ioDispatcher) {
            val fetched = getServiceVersion()
            // Writes seven MAX rows, one per entity, each with an empty string as its third
            // argument and a null count stored as 0L.
            versionsDao.updateRemoteVersions(
                listOf(
                    Version(VendEntity.CONSIGNMENTS, VersionType.MAX, "", value = fetched.consignments ?: 0L),
                    Version(VendEntity.PRODUCTS, VersionType.MAX, "", value = fetched.products ?: 0L),
                    Version(VendEntity.OUTLETS, VersionType.MAX, "", value = fetched.outlets ?: 0L),
                    Version(VendEntity.BRANDS, VersionType.MAX, "", value = fetched.brands ?: 0L),
                    Version(VendEntity.TAGS, VersionType.MAX, "", value = fetched.tags ?: 0L),
                    Version(VendEntity.SUPPLIERS, VersionType.MAX, "", value = fetched.suppliers ?: 0L),
                    Version(VendEntity.PRODUCT_TYPES, VersionType.MAX, "", value = fetched.product_types ?: 0L)
                )
            )
            // Returns the fetched DTO so the caller can reuse these remote values without calling
            // the service again.
            fetched
        }
    }

    suspend fun getLatestVersionStatus(): Map<VendEntity, VersionStatus> {
        // Throws if the remote fetch fails, so no map is built from stale data.
        val fetched = updateLocalVersionsWithRemote()
        // The DAO reads here run on the caller's context, not ioDispatcher. RETAILERS appears in
        // this map, from fetched.retailer, but gets no MAX row above. For example, with no
        // PRODUCTS MAX_LOCAL row and remote products = 42, the entry is VersionStatus(0, 42).
        return mapOf(
            VendEntity.CONSIGNMENTS to VersionStatus(
                (versionsDao.getVersion(VendEntity.CONSIGNMENTS, VersionType.MAX_LOCAL)?.value ?: 0L),
                fetched.consignments ?: 0L
            ),
            VendEntity.PRODUCTS to VersionStatus(
                (versionsDao.getVersion(VendEntity.PRODUCTS, VersionType.MAX_LOCAL)?.value ?: 0L),
                fetched.products ?: 0L
            ),
            VendEntity.OUTLETS to VersionStatus(
                (versionsDao.getVersion(VendEntity.OUTLETS, VersionType.MAX_LOCAL)?.value ?: 0L),
                fetched.outlets ?: 0L
            ),
            VendEntity.RETAILERS to VersionStatus(
                (versionsDao.getVersion(VendEntity.RETAILERS, VersionType.MAX_LOCAL)?.value ?: 0L),
                fetched.retailer ?: 0L
            ),
            VendEntity.BRANDS to VersionStatus(
                (versionsDao.getVersion(VendEntity.BRANDS, VersionType.MAX_LOCAL)?.value ?: 0L),
                fetched.brands ?: 0L
            ),
            VendEntity.TAGS to VersionStatus(
                (versionsDao.getVersion(VendEntity.TAGS, VersionType.MAX_LOCAL)?.value ?: 0L),
                fetched.tags ?: 0L
            ),
            VendEntity.SUPPLIERS to VersionStatus(
                (versionsDao.getVersion(VendEntity.SUPPLIERS, VersionType.MAX_LOCAL)?.value ?: 0L),
                fetched.suppliers ?: 0L
            ),
            VendEntity.PRODUCT_TYPES to VersionStatus(
                (versionsDao.getVersion(VendEntity.PRODUCT_TYPES, VersionType.MAX_LOCAL)?.value ?: 0L),
                fetched.product_types ?: 0L
            ),
        )
    }

}
