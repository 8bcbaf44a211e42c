/*
 * Pulls a consignment's items from the server page by page and mirrors them into the local Room
 * database, as a WorkManager job. doWork reads the consignment id from the input data, restores
 * the login session and moves the consignment to an in-progress status. It then loops on the IO
 * dispatcher: each page is requested from the last saved MAX_LOCAL version, and the page's version
 * and mapped items are written in one transaction. The loop ends only when a page comes back empty
 * and the server reports STOCKTAKE_IN_PROGRESS_PROCESSED, or when an exception ends the job with
 * failure.
 */
package com.garbenia.scanner.features.consignments.base.data.syncer

import com.garbenia.scanner.features.consignments.base.data.getConsignmentById
import com.garbenia.scanner.features.consignments.base.data.updateConsignmentStatus
import android.content.Context
import android.util.Log
import androidx.room.withTransaction
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.core.shared.util.logException
import com.garbenia.scanner.core.shared.util.parseIsoDateTime
import com.garbenia.scanner.features.consignments.base.data.local.insertOrUpdateConsignmentItems
import com.garbenia.scanner.features.consignments.base.data.ConsignmentsRepository
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import com.garbenia.scanner.features.versions.data.local.model.VersionType
import consignments.ConsignmentItemsService
import consignments.ConsignmentsService
import app.consignments.model.ConsignmentItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.versions.Version
import workinject.AssistedWorker

@AssistedWorker
class ConsignmentItemsSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val consignmentsRepository: ConsignmentsRepository,
    private val consignmentItemsService: ConsignmentItemsService,
    private val consignmentsService: ConsignmentsService,
    private val loginSessionManager: LoginSessionManager,
    private val database: ScannerDatabase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : CoroutineWorker(appContext, workerParams) {

    private val logger by lazyValue()
    private val logTag = "ConsignmentItemsSyncWorker"
    /**
     * Pause between status checks when an empty page arrives before the server reports the
     * consignment as processed.
     */
    private val retryDelayMillis = 5000L

    /**
     * Maximum number of items requested per page.
     */
    private val pageLimit = 500L

    private val versionDao = database.versionDao()
    /**
     * Receiver for insertOrUpdateConsignmentItems, which writes the mapped items.
     */
    private val consignmentItemDao = database.consignmentDao()

    override suspend fun doWork(): Result {
        return try {
            // Read from the input data key "id". Without it the job fails at once and calls no
            // service.
            val consignmentId = inputData.getString("id")

            if (consignmentId == null) {
                Log.e(logTag, "Consignment id is not provided")
                return Result.failure()
            }
            // Restores the session from storage. If the state is not LoggedIn afterwards, the job
            // fails before any status change or fetch.
            loginSessionManager.loginFromStorage(false)
            if (loginSessionManager.sessionState.value !is LoggedIn) {
                return Result.failure()
            }
            // Runs inside the try, so a failure while loading or updating the consignment also
            // ends the job with failure.
            setConsignmentInProgress(consignmentId)

            withContext(ioDispatcher) {
                val startTime = System.currentTimeMillis()

                var apiCalls = 0
                var numberOfProcessedItems = 0

                // Resume point is the last MAX_LOCAL version stored for this consignment, or 0
                // when none is stored.
                val currentSavedVersion =
                    versionDao.getEntityVersion(VendEntity.CONSIGNMENT_ITEMS, VersionType.MAX_LOCAL, consignmentId)
                        ?.value ?: 0L

                var currentVersion: Long = currentSavedVersion


                // Exits only through return@withContext or an exception.
                while (true) {
                    apiCalls++
                    val response = consignmentItemsService.getConsignmentItems(
                        consignmentId = consignmentId,
                        version = currentVersion,
                        limit = pageLimit
                    ).body() ?: throw IllegalStateException("Consignment items request returned no body")
                    val data = response?.data
                    // The cursor advances only when the page carries a max version. Without one,
                    // the next request repeats the same version.
                    response?.version?.max?.let {
                        currentVersion = it
                    }
                    numberOfProcessedItems += data?.size ?: 0

                    // Only an empty, non-null list counts as caught up. A null list skips both
                    // this check and the save block.
                    if (data != null && data.isEmpty()) {
                        val status = consignmentsService.getConsignment(consignmentId).body()?.data?.status
                        if (status == "STOCKTAKE_IN_PROGRESS_PROCESSED") {
                            Log.d(
                                "Consignments",
                                "Consignment status updated to STOCKTAKE_IN_PROGRESS_PROCESSED"
                            )

                            val totalTime = System.currentTimeMillis() - startTime
                            Log.d(
                                "Consignments",
                                "Synced $numberOfProcessedItems items in $apiCalls api calls, took ${totalTime}ms"
                            )
                            return@withContext
                        } else {
                            Log.d(
                                "Consignments",
                                "Consignment status is $status, waiting for STOCKTAKE_IN_PROGRESS_PROCESSED"
                            )
                            // After the wait, control falls through to the save block. For
                            // example, an empty page with status STOCKTAKE_IN_PROGRESS waits 5000
                            // ms, saves the page's version with an empty item list, and requests
                            // again from currentVersion.
                            delay(retryDelayMillis)
                        }
                    }


                    // The version and the items are written in the same transaction. If the
                    // transaction throws, neither is kept, and a later run resumes from the
                    // previously stored version.
                    val newLocalMax = response?.version?.max
                    data?.let {
                        database.withTransaction {
                            newLocalMax?.let {
                                val newVersion = Version(
                                    vendEntity = VendEntity.CONSIGNMENT_ITEMS,
                                    type = VersionType.MAX_LOCAL,
                                    id = consignmentId,
                                    value = it
                                )
                                versionDao.saveVersion(newVersion)
                            }

                            // Items with no product_id, or whose date does not parse, are dropped
                            // from the batch rather than failing it.
                            val localConsignmentItems = data.mapNotNull { item ->
                                // Every stored item gets the same fixed past updated date
                                val item = item.copy(
                                    updated_at = "2000-01-01T00:00:00+00:00"
                                )
                                val productId = item.product_id ?: return@mapNotNull null
                                val updatedAt =
                                    parseIsoDateTime(item.updated_at) ?: return@mapNotNull null

                                // Items are stored with a zero quantity and as not counted; a
                                // non-null deleted_at marks them deleted. An item already stored
                                // keeps its local count (insertOrUpdateConsignmentItems).
                                ConsignmentItem(
                                    consignmentId = consignmentId,
                                    productId = productId,
                                    count = BigDecimal("0.0"),
                                    updatedAt =  updatedAt,
                                    deleted = item.deleted_at != null,
                                    hasBeenCounted = false
                                )
                            }

                            // The list may be empty, for example after a status wait or when every
                            // item was dropped.
                            consignmentItemDao.insertOrUpdateConsignmentItems(localConsignmentItems)
                        }
                    }
                    Log.d(
                        "Consignments",
                        "Synced $numberOfProcessedItems items in $apiCalls api calls"
                    )
                    // Logs after every page, including pages that only wait on the status.
                    Log.d("Consignments", "CurrentVersion: $currentVersion")


                }
            }

            // Reached only after the loop leaves through return@withContext.
            Result.success()
        } catch (e: Exception) {
            // Any exception, including a missing response body, is logged and returned as failure
            // rather than retry, so WorkManager does not rerun the job by itself.
            logException(logger, e)
            Result.failure()
        }
    }

    /**
     * Moves an open supplier consignment to SENT, and a scheduled stocktake to STOCKTAKE_IN_PROGRESS.
     */
    private suspend fun setConsignmentInProgress(consignmentId: String) {
        // A SUPPLIER consignment in OPEN becomes SENT. A consignment of any type in
        // STOCKTAKE_SCHEDULED becomes STOCKTAKE_IN_PROGRESS. Every other combination is left
        // unchanged.
        val consignment = consignmentsRepository.getConsignmentById(consignmentId)
        val isSentToVend = consignment.type == "SUPPLIER"
        val isInProgress = consignment.status == ConsignmentStatus.OPEN
        val isStartedInVend = consignment.status == ConsignmentStatus.STOCKTAKE_SCHEDULED
        if (isSentToVend && isInProgress) {
            consignmentsRepository.updateConsignmentStatus(
                consignmentId,
                ConsignmentStatus.SENT
            )
        } else if (isStartedInVend) {
            consignmentsRepository.updateConsignmentStatus(
                consignmentId,
                ConsignmentStatus.STOCKTAKE_IN_PROGRESS
            )
        }
    }
}
