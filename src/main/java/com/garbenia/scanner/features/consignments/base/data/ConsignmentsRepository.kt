package com.garbenia.scanner.features.consignments.base.data

import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.shared.util.formatIsoWithOffset
import com.garbenia.scanner.core.syncer.SyncEntity
import com.garbenia.scanner.core.syncer.SyncManager
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentResponse
import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.consignments.base.data.local.*
import consignments.ConsignmentsService
import app.consignments.model.Consignment
import io.ktor.util.pipeline.h_2
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Consignment sync is started only when the session is already logged in at construction time. A
 * later login does not start it from here.
 */
class ConsignmentsRepository(
    val database: ScannerDatabase,
    val consignmentsService: ConsignmentsService,
    val ioDispatcher: CoroutineDispatcher,
    syncManager: SyncManager,
    loginSessionManager: LoginSessionManager,
) {
    init {
        val loginSession = loginSessionManager.sessionState.value
        if (loginSession is LoggedIn) {
            syncManager.startSync(SyncEntity.CONSIGNMENTS)
        }
    }

    // ScannerDatabase's consignmentItemDao() is the consignments DAO (its two names are crossed).
    val consignmentsDao = database.consignmentItemDao()

    companion object {
        // Throws when the response, its body or its data is null. The cache is written before
        // returning, so callers get exactly what was stored.
        private suspend fun ConsignmentsRepository.save(response: Response<ConsignmentResponse>?): Consignment {
            val consignment = response?.body()?.data?.let { data ->
                h_2.G(data)
            } ?: throw IllegalStateException()
            consignmentsDao.upsert(consignment)
            return consignment
        }
    }

    suspend fun createNewConsignment(
        autoDueDate: Boolean,
        specificDueDate: Date,
        destinationOutlets: List<ProductLocationDestinationOutlet>,
        enableAdvancedPricing: Boolean,
        consignmentName: String,
        consignmentRef: String
    ): Consignment {
        // With autoDueDate the due date is the current time and specificDueDate is ignored.
        val dueDate = if (autoDueDate) {
            Calendar.getInstance().time.formatIsoWithOffset()
        } else {
            specificDueDate.formatIsoWithOffset()
        }
        return withContext(ioDispatcher) {
            save(
                consignmentsService.createNewConsignment(
                    ConsignmentCreateRequest(
                        destinationOutlets,
                        consignmentName,
                        enableAdvancedPricing,
                        consignmentRef,
                        dueDate
                    ),
                ),
            )
        }
    }

    suspend fun getConsignmentById(consignmentId: String): Consignment? {
        return withContext(ioDispatcher) {
            runCatching {
                // The upsert runs only after ensureData returns, so a failed fetch leaves the
                // cached row unchanged.
                val consignment = consignmentsService.getConsignment(consignmentId = consignmentId).ensureData()
                consignmentsDao.upsert(consignment)
                consignment
            }.orNullIfNotFound()
        }
    }

    /**
     * The request always marks the consignment finished. There is no way to unset it here.
     */
    suspend fun setConsignmentCompletionStatus(consignmentId: String): Consignment {
        return withContext(ioDispatcher) {
            save(
                consignmentsService.setConsignmentCompletionStatus(
                    consignmentId = consignmentId,
                    request = ConsignmentFinished(true),
                ),
            )
        }
    }

    suspend fun getInventoryCountConsignmentNameById(consignmentId: String): String? {
        return withContext(ioDispatcher) {
            // Returns the id itself, not a name, and only for stocktake types. An unknown id or
            // other types give null. A DAO failure is rethrown.
            when (consignmentsDao.getConsignmentById(consignmentId).getOrThrow()?.type) {
                ConsignmentType.STOCKTAKE_FULL,
                ConsignmentType.STOCKTAKE_PARTIAL,
                -> {
                    consignmentId
                }
                else -> null
            }
        }
    }

    suspend fun syncConsignment(consignmentId: String): Result<Consignment?> = withContext(ioDispatcher) {
        // Unlike createNewConsignment, failures such as a null body are returned inside the Result
        // rather than thrown.
        runCatching {
            save(consignmentsService.getConsignment(consignmentId))
        }
    }

    suspend fun updateConsignmentStatus(consignmentId: String, status: ConsignmentStatus) {
        withContext(ioDispatcher) {
            consignmentsDao.updateConsignmentStatus(consignmentId, status)
        }
    }
}
