package com.garbenia.scanner.core.syncer

import androidx.datastore.core.k_2
import androidx.lifecycle.asFlow
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.features.brands.data.remote.BrandsSyncWorker
import com.garbenia.scanner.features.consignments.base.data.syncer.ConsignmentsSyncWorker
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

class SyncManager @Inject internal constructor(
    private val coroutineScope: CoroutineScope,
    private val versionsRepository: VersionsRepository,
    private val workManager: WorkManager,
    private val loginSessionManager: LoginSessionManager,
) {
    private val logger by lazyValue()

    internal companion object {
        // Keeps only the entries whose key is in entities and whose status is not up to date.
        // Example: latestVersions {PRODUCTS: up to date, BRANDS: stale, TAGS: stale} with entities
        // [BRANDS, PRODUCTS] gives {BRANDS: stale}. An empty entities array gives an empty map.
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
        // Work stays enqueued but does not start until a network connection is available.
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
        }

        // Unique name is the entity name, so observeWorkInfo must query the same names. KEEP drops
        // this request while work of that name is still pending or running, so repeated calls
        // never stack up duplicate syncs.
        workManager.enqueueUniqueWork(
            entity.name,
            ExistingWorkPolicy.KEEP,
            request,
        )
    }

    fun observeWorkInfo(vararg entities: EntityKind): k_2 {
        // These are unique work names rather than tags, and they must match the names passed to
        // enqueueUniqueWork or the query finds nothing.
        val tags = entities.map { it.name }
        return k_2(
            workManager
                .getWorkInfosLiveData(
                    WorkQuery.Builder.fromUniqueWorkNames(
                        tags
                    ).build()
                )
                .asFlow(),
            6
        )
    }

    /**
     * Returns before anything is enqueued. Requests are enqueued in argument order on the injected
     * scope, and an empty call does nothing.
     */
    fun scheduleBackgroundSync(vararg entities: EntityKind) {
        coroutineScope.launch {
            entities.forEach { enqueueSyncWork(it) }
        }
    }

    private val syncState = MutableStateFlow(OneShotValue(false))

    private val entities: Array<EntityKind> = arrayOf(
        SyncEntity.CONSIGNMENTS,
        SyncEntity.PRODUCTS,
        SyncEntity.BRANDS,
        SyncEntity.TAGS,
        SyncEntity.PRODUCT_TYPES,
        SyncEntity.SUPPLIERS,
        SyncEntity.OUTLETS,
    )
}
