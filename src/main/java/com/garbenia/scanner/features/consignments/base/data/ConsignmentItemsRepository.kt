/*
 * Keeps a consignment's item counts in the local Room database and uploads count changes to the
 * server in the background. saveCount writes the new count and a NEW pending delta in one
 * transaction. syncProductCountsImmediately first returns stale UPLOADING deltas to RETRY, then
 * takes the NEW and RETRY deltas, marks them UPLOADING in chunks of 100 and launches one upload
 * per chunk on the shared scope. Each upload deletes the deltas whose product the server names in
 * its reply and puts the rest back to RETRY. The other methods read items, summaries and pending
 * deltas.
 */
package com.garbenia.scanner.features.consignments.base.data

import androidx.room.withTransaction
import com.mitenex.analytics.AnalyticsConfig
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.features.consignments.base.data.local.model.PendingCountStatus
import app.consignments.model.PendingCount
import app.consignments.model.ConsignmentItem
import com.garbenia.scanner.features.consignments.base.data.local.*
import com.garbenia.scanner.features.consignments.base.data.remote.model.UpdateConsignmentItemDto
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import consignments.ConsignmentItemsService
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal
import com.garbenia.scanner.features.count.ui.finish.CountSummary
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Database reads and writes run on ioDispatcher. The stale-row reset and the chunk uploads are
 * launched on coroutineScope, so they run past the call that starts them and no shown method waits
 * for them.
 */
class ConsignmentItemsRepository(
        private val database: ScannerDatabase,
        private val service: ConsignmentItemsService,
        private val consignmentsRepository: ConsignmentsRepository,
        private val ioDispatcher: CoroutineDispatcher,
        private val coroutineScope: CoroutineScope,
        private val appInfo: AnalyticsConfig
) {
    private val logger: Logger by lazyValue(this)

    /**
     * Item queries, such as lookups by product, search paging and count updates, all go through
     * this DAO.
     */
    private val consignmentDao = database.consignmentDao()

    private val productCountDao = database.consignmentDao()

    /**
     * Holds the pending deltas and their status (NEW, RETRY, UPLOADING) along with the time of the
     * last upload attempt.
     */
    private val pendingCountDao = database.pendingCountDao()

    private val syncChannel: Channel<Unit> = Channel()

    /**
     * Starts at SECONDARY and is set to TERTIARY when a sync finds pending deltas; no shown method
     * sets it back.
     */
    private val syncState = MutableStateFlow(SyncStrategy.SECONDARY)

    /**
     * Exposes the same MutableStateFlow object as syncState, not a read-only view.
     */
    val syncStateView = syncState

    /** A paging source over the consignment's items matching [searchQuery] (all items when it is empty). */
    fun searchPagingSource(consignmentId: String, searchQuery: String) =
            consignmentDao.searchPagingSource(consignmentId, searchQuery)

    suspend fun getConsignmentItemByProductId(
            consignmentId: String,
            productId: String
    ): app.consignments.model.ConsignmentItemAndProduct? =
            withContext(ioDispatcher) {
                // Gives null when the consignment has no item for productId.
                return@withContext consignmentDao.getConsignmentItemByProductId(
                        consignmentId = consignmentId,
                        productId = productId
                )
            }

    /**
     * Counted items (a non-zero count), items counted as zero, and items not yet counted, over the
     * consignment's items that are not deleted.
     */
    suspend fun getCountSummary(consignmentId: String): CountSummary =
            withContext(ioDispatcher) {
                // Example: non-deleted items counted at 5 and 0, plus one uncounted item, give a
                // CountSummary of (1, 1, 1). Deleted items are left out of all three numbers.
                val items = productCountDao.getConsignmentItems(consignmentId).filterNot { it.deleted }
                val (counted, uncounted) = items.partition { it.hasBeenCounted }
                val zeroStock = counted.count { it.count.signum() == 0 }
                return@withContext CountSummary(counted.size - zeroStock, zeroStock, uncounted.size)
            }

    suspend fun syncProductCountsImmediately(consignmentId: String): Boolean {
        logger.info("Sync product counts")

        // UPLOADING is not in this list, so rows already sent in a chunk are not sent again unless
        // they go stale and return to RETRY.
        val pendingStatuses = arrayOf(PendingCountStatus.NEW, PendingCountStatus.RETRY)

        val uploadingPendingCounts =
                database.withTransaction {
                    pendingCountDao.getPendingCountsByConsignmentIdAndStatus(
                            consignmentId = consignmentId,
                            status = listOf(PendingCountStatus.UPLOADING)
                    )
                }

        // UPLOADING rows whose last upload attempt is more than 300_000 ms old are set back to
        // RETRY.
        val counts =
                uploadingPendingCounts
                        .filter {
                            // Example: a row last attempted at now minus 400_000 ms is reset,
                            // while one at now minus 100_000 ms stays UPLOADING. The reset is
                            // launched and not awaited.
                            it.lastUploadAttemptTime <
                                    System.currentTimeMillis() - 300_000
                        }
        coroutineScope.launch {
            pendingCountDao.updatePendingCounts(
                    counts.map { it.copy(status = PendingCountStatus.RETRY) }
            )
        }

        val productCountsToUpload =
                database.withTransaction {
                    pendingCountDao.getPendingCountsByConsignmentIdAndStatus(
                            consignmentId = consignmentId,
                            status = pendingStatuses.toList()
                    )
                }

        if (productCountsToUpload.isNotEmpty()) {
            val handler = ThrowingExceptionHandler(CoroutineExceptionHandler)
            logger.info("Number of pending counts: ${productCountsToUpload.size}")
            // Example: 250 pending deltas become chunks of 100, 100 and 50, uploaded with indices
            // 0, 1 and 2.
            val pendingCountChunks = productCountsToUpload.chunked(size = 100)
            val chunkIterator = pendingCountChunks.iterator()

            var index = 0
            // Takes the consignment id from the first pending row and hides the parameter of the
            // same name; the method returns false only when that id is null.
            val consignmentId = productCountsToUpload.firstOrNull()?.consignmentId ?: return false
            syncState.tryEmit(SyncStrategy.TERTIARY)

            while (chunkIterator.hasNext()) {
                val countChunk = chunkIterator.next()
                // The fresh lastUploadAttemptTime is what a later call compares against the
                // 300_000 ms limit when deciding whether a row is stale.
                val countsWithRetryStatus =
                        countChunk.map {
                            it.copy(
                                    status = PendingCountStatus.UPLOADING,
                                    lastUploadAttemptTime = System.currentTimeMillis()
                            )
                        }

                // The status update runs first, in the same launch as the upload.

                logger.info("Should sync consignment $consignmentId")
                val chunkIndex = index++
                coroutineScope.launch(handler) {
                    // Writing the UPLOADING status before the upload, in the same coroutine, keeps
                    // these rows out of the NEW and RETRY query of any sync that starts after the
                    // write.
                    pendingCountDao.updatePendingCounts(counts = countsWithRetryStatus)
                    syncChangedConsignmentProductCounts(
                            pendingCountChunk = countChunk,
                            consignmentId = consignmentId,
                            index = chunkIndex,
                    )
                }
            }
        } else {
            logger.info("No count deltas to upload for consignmentId: $consignmentId")
        }

        // Returns as soon as the chunks are launched, or when nothing is pending; it does not wait
        // for the uploads to finish.
        return true
    }

    suspend fun updateConsignmentItem(
            consignmentId: String,
            productId: String,
            count: BigDecimal,
            sync: Boolean
    ): Unit =
            withContext(ioDispatcher) {
                database.withTransaction {
                    consignmentDao
                            .getConsignmentItemByProductId(
                                    consignmentId,
                                    productId
                            )
                            ?: return@withTransaction
                }
            }

    /** Adds [productId] to the count as a line item not yet counted (a product scanned that the count did not hold). */
    suspend fun addProductToConsignment(consignmentId: String, productId: String): Unit =
            withContext(ioDispatcher) {
                // The new item has a zero count and hasBeenCounted set to false, so
                // getCountSummary counts it as uncounted.
                consignmentDao.insertOrUpdate(
                        arrayListOf(ConsignmentItem(consignmentId, productId, BigDecimal.ZERO, Date(), deleted = false, hasBeenCounted = false))
                )
            }

    /**
     * Records a counted quantity: the item takes [newCount] and a NEW pending delta (the
     * difference from the line item's previous total) waits for upload.
     */
    suspend fun saveCount(
            consignmentId: String,
            lineItem: LocalCountLineItem,
            newCount: BigDecimal,
            fromScanner: Boolean
    ): Unit =
            withContext(ioDispatcher) {
                // Example: totalReceived 3 and newCount 5 give a delta of 2, while newCount 1
                // gives -2. The server therefore receives changes, not totals.
                val delta = newCount.subtract(lineItem.totalReceived)
                database.withTransaction {
                    // The count update and its pending delta share one transaction, so either both
                    // are stored or neither is.
                    consignmentDao.updateCount(consignmentId, lineItem.productId, newCount, Date())
                    pendingCountDao.insertPendingCount(
                            PendingCount(
                                    id = UUID.randomUUID().toString(),
                                    consignmentId = consignmentId,
                                    productId = lineItem.productId,
                                    status = PendingCountStatus.NEW,
                                    count = delta,
                                    lastUploadAttemptTime = 0L
                            )
                    )
                }
                // The caller's line item takes the new total after the commit, so the next delta
                // is measured from it. For example, saving 5 and then 7 from 3 gives deltas of 2
                // and then 2.
                lineItem.totalReceived = newCount
                logger.info("Saved count $newCount (delta $delta, scanner: $fromScanner)")
            }

    /** The consignment's deltas still waiting: NEW, RETRY or UPLOADING. */
    fun getPendingCountsFlowById(consignmentId: String): Flow<List<PendingCount>> =
            pendingCountDao.getPendingCountsFlow(consignmentId, PendingCountStatus.values())

    /**
     * Uploads one chunk of deltas. Deltas the server took are removed; the others, and the whole
     * chunk when the call fails, go back to RETRY.
     */
    private suspend fun syncChangedConsignmentProductCounts(
            pendingCountChunk: List<PendingCount>,
            consignmentId: String,
            index: Int,
    ) {
        // Along with RETRY, this stamps the current time, which restarts the 300_000 ms window for
        // these rows.
        val retry = { counts: List<PendingCount> ->
            counts.map { it.copy(status = PendingCountStatus.RETRY, lastUploadAttemptTime = System.currentTimeMillis()) }
        }
        try {
            // "received" carries the delta and local_count carries the item's stored count. When
            // no item is found, local_count falls back to the delta itself.
            val request = pendingCountChunk.map { pending ->
                val item = consignmentDao.getConsignmentItem(consignmentId, pending.productId)
                UpdateConsignmentItemDto(
                        received = pending.count.toPlainString(),
                        product_id = pending.productId,
                        local_count = (item?.count ?: pending.count).toPlainString()
                )
            }
            val response = service.updateConsignmentItems(consignmentId, request)
            // This is null when the response has no body. Otherwise it is the set of product ids
            // the server reported, with null ids dropped.
            val accepted = response.body()?.mapNotNull { it.product_id }?.toSet()
            if (!response.isSuccessful || accepted == null) {
                logger.info("Upload of chunk $index failed: ${response.code()}")
                pendingCountDao.updatePendingCounts(retry(pendingCountChunk))
                return
            }
            // Deltas are matched by productId, so all deltas in the chunk for an accepted product
            // are removed together.
            val (done, rejected) = pendingCountChunk.partition { it.productId in accepted }
            pendingCountDao.deletePendingCounts(done.map { it.id })
            pendingCountDao.updatePendingCounts(retry(rejected))
        } catch (e: Exception) {
            // Any exception, including one thrown while building the request or during the call,
            // sends the whole chunk back to RETRY.
            logger.info("Upload of chunk $index failed: $e")
            pendingCountDao.updatePendingCounts(retry(pendingCountChunk))
        }
    }
}
