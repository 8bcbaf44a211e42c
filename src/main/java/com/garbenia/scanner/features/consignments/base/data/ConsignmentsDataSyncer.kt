/*
 * Syncs consignments for a version range. It asks the consignments service for records between the
 * after and before versions, converts them, and writes them to Room in one transaction together
 * with the new local maximum version. The stored local and remote versions are read from the
 * version table, and reading either one throws when its row is absent. The stored remote version
 * is also the fallback when a response carries no maximum.
 */
package com.garbenia.scanner.features.consignments.base.data

import androidx.room.withTransaction
import app.consignments.model.Consignment
import app.versions.Version2
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.core.syncer.DataSyncer
import com.garbenia.scanner.core.syncer.SyncerRange
import com.garbenia.scanner.core.shared.util.VendVersion
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.account.data.getPreferenceFlow
import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import com.garbenia.scanner.features.versions.data.local.model.VersionType
import com.garbenia.scanner.features.consignments.base.data.local.*
import consignments.ConsignmentsService
import io.ktor.util.pipeline.h_2
import java.util.logging.Logger
import kotlinx.coroutines.flow.firstOrNull

class ConsignmentsDataSyncer(
        private val database: ScannerDatabase,
        private val consignmentsService: ConsignmentsService,
        private val userPreferencesRepository: UserPreferencesRepository
) : DataSyncer {
    private val versionDao = database.versionDao()
    private val consignmentDao = database.consignmentItemDao()
    private val logger: Logger by lazyValue(this)

    /**
     * Saves the MAX_LOCAL version first and then upserts the given consignments.
     */
    suspend fun storeInDb(newLocalMax: Long, consignments: List<Consignment>) {

      versionDao.saveVersion(
        Version2(
          vendEntity = VendEntity.CONSIGNMENTS,
          type = VersionType.MAX_LOCAL,
          id = "",
          value = newLocalMax
        )
      )

      consignmentDao.upsertAll(consignments)
    }

    override suspend fun syncRange(range: SyncerRange): VendVersion {
        logger.info("Loading consignments from version ${range.after} to ${range.before}")
        return fetchConsignments(range.after, range.before)
    }

    /**
     * Both version getters throw IllegalStateException when no row exists, instead of returning a
     * default.
     */
    override suspend fun getStoredVersion(): Long =
        versionDao.getVersion(
                vendEntity = VendEntity.CONSIGNMENTS,
                type = VersionType.MAX_LOCAL
        )?.value
                ?: throw IllegalStateException("Consignment local version is not found")

    override suspend fun getRemoteVersion(): Long =
        versionDao.getVersion(
                vendEntity = VendEntity.CONSIGNMENTS,
                type = VersionType.MAX
        )?.value
                ?: throw IllegalStateException("Consignment remote version is not found")

    suspend fun fetchConsignments(
            after: Long,
            before: Long,
    ) = run {
        // A first sync (after is 0) asks only for the listed statuses. For any later range, such
        // as after 1200, the filter is null.
        val statusFilter = if (after == 0L) {
            "OPEN,SENT,DISPATCHED,STOCKTAKE_SCHEDULED,STOCKTAKE_IN_PROGRESS,STOCKTAKE_IN_PROGRESS_PROCESSED,STOCKTAKE_COMPLETE"
        } else {
            null
        }
        // Takes the first preference the flow emits. If the flow completes empty, the outlet id is
        // null and is passed on unchanged.
        val selectedOutletId: String? =
                userPreferencesRepository.getPreferenceFlow().firstOrNull()
        val response = consignmentsService.getConsignments(
                after = after,
                before = before,
                limit = 5000L,
                showIncomplete = true,
                statusFilter = statusFilter,
                outletId = selectedOutletId,
        )

        // A missing body throws, which ends the sync before anything is written.
        val body = response.body() ?: throw IllegalStateException()
        val consignments = body.data
        // If the response has no max, the stored remote version is used, and that read throws when
        // no remote version is stored.
        val latestVersion = body.version.max ?: getRemoteVersion()
        // Any conversion that returns null is dropped from the insert.
        val consignmentEntities = consignments.mapNotNull { dto -> h_2.G(dto) }
        // The entities and the MAX_LOCAL version commit together. If either write fails, neither
        // is stored, and the same range is fetched again on the next sync.
        database.withTransaction {
            consignmentDao.insertConsignments(consignmentEntities)
            versionDao.updateVersion(
                    vendEntity = VendEntity.CONSIGNMENTS,
                    type = VersionType.MAX_LOCAL,
                    value = latestVersion
            )
        }
        return@run body.version
    }
}
