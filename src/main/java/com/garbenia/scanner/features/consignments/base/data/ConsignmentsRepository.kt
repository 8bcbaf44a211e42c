/*
 * Serves consignment data from the local database and keeps it fed from the network. Construction
 * starts consignment sync when a session is already logged in. Reads return DAO flows directly.
 * Save converts a remote response into a Consignment and upserts it. Opening a count hands item
 * loading to a unique, network-bound WorkManager job keyed by the consignment id.
 */
package com.garbenia.scanner.features.consignments.base.data

import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.syncer.SyncEntity
import com.garbenia.scanner.core.syncer.SyncManager
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentResponse
import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.consignments.base.data.local.*
import consignments.ConsignmentsService
import app.consignments.model.Consignment
import app.consignments.model.InventoryCountConsignment
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.garbenia.scanner.features.consignments.base.data.syncer.ConsignmentItemsSyncWorker
import kotlinx.coroutines.flow.Flow
import io.ktor.util.pipeline.h_2
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

class ConsignmentsRepository(
    val database: ScannerDatabase,
    val consignmentsService: ConsignmentsService,
    val ioDispatcher: CoroutineDispatcher,
    private val syncManager: SyncManager,
    loginSessionManager: LoginSessionManager,
) {
    init {
        // The session state is read once, at construction, so a login that happens after this
        // repository exists does not start sync from here.
        val loginSession = loginSessionManager.sessionState.value
        if (loginSession is LoggedIn) {
            syncManager.startSync(SyncEntity.CONSIGNMENTS)
        }
    }

    // ScannerDatabase's consignmentItemDao() is the consignments DAO (its two names are crossed).
    val consignmentsDao = database.consignmentItemDao()

    /**
     * Throws IllegalStateException when the response, its body or its data is null. The upsert
     * runs only after conversion succeeds, so nothing is written on failure, and the returned
     * Consignment is the same instance that was stored.
     */
    internal suspend fun save(response: Response<ConsignmentResponse>?): Consignment {
        val consignment = response?.body()?.data?.let { data ->
            h_2.G(data)
        } ?: throw IllegalStateException()
        consignmentsDao.upsert(consignment)
        return consignment
    }

    /** The consignment with [id] as stored, re-emitted on every change. */
    fun observeConsignment(id: String): Flow<Consignment?> = consignmentsDao.observeConsignment(id)

    fun observeConsignmentWithOutlet(id: String): Flow<InventoryCountConsignment> =
        consignmentsDao.observeConsignmentWithOutlet(id)

    /** The stored consignments in any of [statuses]. */
    fun getConsignmentsFlowByStatus(statuses: List<ConsignmentStatus>): Flow<List<Consignment>> =
        consignmentsDao.getConsignmentsFlowByStatus(statuses)

    /**
     * Loads the items of the count being opened: ConsignmentItemsSyncWorker pages them in and marks
     * a scheduled count in progress. One run per consignment at a time.
     */
    suspend fun observeInventoryCount(id: String) {
        // The worker reads the consignment id from input data under the key "id" and is held back
        // until a network connection is available.
        val request = OneTimeWorkRequest.Builder(ConsignmentItemsSyncWorker::class.java)
            .setInputData(Data.Builder().putString("id", id).build())
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // With KEEP, a request for id "42" while CONSIGNMENT_ITEMS_42 is still pending or running
        // is dropped rather than replacing it. The call returns once the work is enqueued, not
        // when the items are loaded.
        syncManager.workManager.enqueueUniqueWork("CONSIGNMENT_ITEMS_$id", ExistingWorkPolicy.KEEP, request)
    }
}
