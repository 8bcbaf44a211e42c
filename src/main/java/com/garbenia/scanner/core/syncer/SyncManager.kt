/*
 * Turns sync requests into unique WorkManager jobs, one per entity kind or per consignment, each
 * held until a network connection exists. Background and full syncs first check the login session,
 * then fetch the latest version status, and enqueue only entities whose versions are not up to
 * date. Fetch failures are reported through syncState. Progress is read back by querying
 * WorkManager with the same unique names used to enqueue, so enqueueSyncWork and observeWorkInfo
 * must agree on entity.name.
 */
package com.garbenia.scanner.core.syncer

import androidx.datastore.core.k_2
import androidx.lifecycle.asFlow
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.features.brands.data.remote.BrandsSyncWorker
import com.garbenia.scanner.features.consignments.base.data.syncer.ConsignmentsSyncWorker
import com.garbenia.scanner.features.count.data.syncer.CountDeltasSyncWorker
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.outlets.data.OutletsSyncWorker
import com.garbenia.scanner.features.productTypes.data.ProductTypesSyncWorker
import com.garbenia.scanner.features.products.data.syncer.ProductsSyncWorker
import com.garbenia.scanner.features.suppliers.data.SuppliersSyncWorker
import com.garbenia.scanner.features.tags.data.TagsSyncWorker
import com.garbenia.scanner.features.versions.data.VersionsRepository
import com.garbenia.scanner.features.versions.data.VersionStatus
import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.garbenia.scanner.features.login.data.local.LoggedIn
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow

class SyncManager @Inject internal constructor(
    private val coroutineScope: CoroutineScope,
    private val versionsRepository: VersionsRepository,
    val workManager: WorkManager,
    private val loginSessionManager: LoginSessionManager,
) {
    private val scope: CoroutineScope get() = coroutineScope

    val logger by lazyValue()

    internal companion object {
        // Keeps entries whose key is among the given entities and whose status is not up to date;
        // e.g. statuses {A: up to date, B: stale, C: stale} filtered by [A, B] yield only {B}, and
        // an empty entities array yields an empty map.
        fun filterPendingVersions(
            latestVersions: Map<VendEntity, VersionStatus>,
            entities: Array<VendEntity>,
        ): Map<VendEntity, VersionStatus> {
            return latestVersions
                .filterKeys { it in entities }
                .filterValues { !it.isUpToDate }
        }
    }

    fun enqueueSyncWork(
        entity: EntityKind,
    ) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request: OneTimeWorkRequest = when (entity) {
            SyncEntity.CONSIGNMENTS -> {
                OneTimeWorkRequest.Builder(ConsignmentsSyncWorker::class.java)
                    .setConstraints(constraints)
                    .build()
            }

            SyncEntity.PRODUCTS -> {
                OneTimeWorkRequest.Builder(ProductsSyncWorker::class.java)
                    .setConstraints(constraints)
                    .build()
            }

            SyncEntity.BRANDS -> {
                OneTimeWorkRequest.Builder(BrandsSyncWorker::class.java)
                    .setConstraints(constraints)
                    .build()
            }

            SyncEntity.TAGS -> {
                OneTimeWorkRequest.Builder(TagsSyncWorker::class.java)
                    .setConstraints(constraints)
                    .build()
            }

            SyncEntity.SUPPLIERS -> {
                OneTimeWorkRequest.Builder(SuppliersSyncWorker::class.java)
                    .setConstraints(constraints)
                    .build()
            }

            SyncEntity.PRODUCT_TYPES -> {
                OneTimeWorkRequest.Builder(ProductTypesSyncWorker::class.java)
                    .setConstraints(constraints)
                    .build()
            }

            SyncEntity.OUTLETS -> {
                OneTimeWorkRequest.Builder(OutletsSyncWorker::class.java)
                    .setConstraints(constraints)
                    .build()
            }

            // An entity kind with no worker of its own enqueues nothing.
            else -> return
        }

        // KEEP drops a request while work with the same unique name is still pending or running,
        // so repeated sync calls for one kind never stack up.
        workManager.enqueueUniqueWork(
            entity.name,
            ExistingWorkPolicy.KEEP,
            request,
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun observeWorkInfo(vararg entities: EntityKind): Flow<SyncMode> {
        // Unique work names equal entity names, matching what enqueueSyncWork enqueues under, so
        // the query sees exactly those jobs.
        val tags = entities.map { it.name }
        // The work-info LiveData is turned into a Flow and handed with 6 to k_2; the result is
        // cast unchecked to Flow<SyncMode>.
        return k_2(
            workManager
                .getWorkInfosLiveData(
                    WorkQuery.Builder.fromUniqueWorkNames(
                        tags
                    ).build()
                )
                .asFlow(),
            6
        ) as Flow<SyncMode>
    }

    fun sync(vararg entities: EntityKind) {
        // Enqueueing runs in the injected scope, so sync may return before any request is
        // enqueued.
        coroutineScope.launch {
            entities.forEach { enqueueSyncWork(it) }
        }
    }

    /**
     * Starts as false and is set to OneShotValue(true) when a version check fails with an
     * IOException other than an unknown host, or with an IllegalStateException.
     */
    val syncState = MutableStateFlow(OneShotValue(false))

    /**
     * The seven kinds fullSync covers, each of which has a worker branch in enqueueSyncWork.
     */
    val entities: Array<EntityKind> = arrayOf(
        SyncEntity.CONSIGNMENTS,
        SyncEntity.PRODUCTS,
        SyncEntity.BRANDS,
        SyncEntity.TAGS,
        SyncEntity.PRODUCT_TYPES,
        SyncEntity.SUPPLIERS,
        SyncEntity.OUTLETS,
    )

    /** Syncs the entities whose remote version moved since the last sync (see scheduleBackgroundSync). */
    fun startSync(vararg entities: EntityKind) = scheduleBackgroundSync(arrayOf(*entities))

    /** Enqueues the sync of the given entities (as [sync]). */
    fun requestSync(vararg syncEntities: EntityKind) = sync(*syncEntities)

    /** Runs [block], whose sync requests show as loading through [observeWorkInfo] while they run. */
    fun withLoading(block: () -> Unit) = block()

    /** Syncs every entity whose remote version moved. */
    fun fullSync() = startSync(*entities)

    /** Enqueues the upload of a consignment's counted deltas (one pending upload per consignment). */
    fun syncCountDeltas(consignmentId: String) {
        // The consignment id reaches the worker as input data under CONSIGNMENT_ID, and the upload
        // waits for a network connection like entity syncs.
        val request = OneTimeWorkRequest.Builder(CountDeltasSyncWorker::class.java)
            .setInputData(Data.Builder().putString("CONSIGNMENT_ID", consignmentId).build())
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // The name carries the id, so requests for different consignments never collide with each
        // other.
        workManager.enqueueUniqueWork("COUNT_DELTAS_$consignmentId", ExistingWorkPolicy.KEEP, request)
    }

    /** Syncs the consignments whose remote version moved. */
    fun syncConsignments() = startSync(SyncEntity.CONSIGNMENTS)

    @Suppress("TooGenericExceptionCaught")
    private fun scheduleBackgroundSync(entities: Array<EntityKind>) {
        scope.launch {
            // Without a logged-in session nothing is fetched or enqueued, and no failure is
            // signalled.
            if (loginSessionManager.sessionState.value !is LoggedIn) return@launch

            try {
                // If this fetch throws, the pass enqueues nothing at all, even for entities that
                // would have been stale.
                val remoteVersions = versionsRepository.getLatestVersionStatus()
                logger.info("Fetched latest remote versions")

                // Kinds are mapped to VendEntity keys to match the version map, then each stale
                // key is mapped back to a kind for enqueueing.
                val categoryEntities = SyncEntityMappers.EntityMapper.toVendEntities(entities)
                val pendingVersions = filterPendingVersions(remoteVersions, categoryEntities)

                pendingVersions.entries.forEach { entry ->
                    enqueueSyncWork(SyncEntityMappers.EntityMapper.toSyncerEntity(entry.key))
                }
            } catch (e: UnknownHostException) {
            } catch (e: IOException) {
                // UnknownHostException is an IOException but is caught first, so an unreachable
                // host is ignored silently while other I/O errors set syncState.
                syncState.tryEmit(OneShotValue(true))
            } catch (e: IllegalStateException) {
                // An IllegalStateException from the fetch or the mappers is reported the same way;
                // any other exception escapes the launched coroutine.
                syncState.tryEmit(OneShotValue(true))
            }
        }
    }
}
