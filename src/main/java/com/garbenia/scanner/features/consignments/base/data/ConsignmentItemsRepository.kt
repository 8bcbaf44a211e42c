package com.garbenia.scanner.features.consignments.base.data

import androidx.room.withTransaction
import com.mitenex.analytics.AnalyticsConfig
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.features.consignments.base.data.local.model.PendingCountStatus
import consignments.ConsignmentItemsService
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads local counts and summaries, and uploads pending count deltas in chunks of 100 on the
 * injected scope.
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

    private val consignmentDao = database.consignmentDao()

    private val productCountDao = database.consignmentItemDao()

    private val pendingCountDao = database.pendingCountDao()

    private val syncChannel: Channel<Unit> = Channel()

    /**
     * Starts at SECONDARY and is set to TERTIARY once an upload begins.
     */
    private val syncState = MutableStateFlow(SyncStrategy.SECONDARY)

    val syncStateView = syncState

    suspend fun getConsignmentItemByProductId(
            consignmentId: String,
            productId: String
    ): ConsignmentItemWithProductDetails? =
            withContext(ioDispatcher) {
                return@withContext pendingCountDao.getPendingCountChangeForItemByProductId(
                        consignmentId = consignmentId,
                        productId = productId
                )
            }

    @Suppress("RemoveExplicitTypeArguments")
    suspend fun getCountSummary(consignmentId: String): ConsignmentItemsSummaryResponse =
            withContext(ioDispatcher) {
                val products =
                        productCountDao.getConsignmentProducts(consignmentId = consignmentId)
                // sumOf over an empty list gives zero, so a consignment with no products totals
                // zero.
                val totalCount = products.sumOf { it.count }
                val totalCost =
                        products.sumOf { item ->
                            val itemCost = item.supplyPrice * item.count
                            // Each line is rounded before summing, so the total is the sum of
                            // rounded line costs; at scale 2, 1.005 × 3 = 3.015 rounds HALF_EVEN
                            // to 3.02.
                            itemCost.setScale(CURRENCY_SCALE, RoundingMode.HALF_EVEN)
                        }
                val pendingUploadCount =
                        pendingCountDao.countPendingUploadDeltasForConsignmentId(
                                consignmentId = consignmentId
                        )
                return@withContext ConsignmentItemsSummaryResponse(
                        totalCount = totalCount,
                        totalCost =
                                ConsignmentItemsTotalCostDto(
                                        currency =
                                                products.firstOrNull()?.currencyCode
                                                        ?: consignmentsRepository
                                                                .getConsignment(consignmentId)
                                                                ?.currencyCode
                                                                ?.ifEmpty { DEFAULT_CURRENCY }
                                                                ?: DEFAULT_CURRENCY,
                                        value = totalCost
                                ),
                        pendingSync = pendingUploadCount
                )
            }

    suspend fun syncProductCountsImmediately(consignmentId: String): Boolean {
        logger.info("Sync product counts")

        // Only NEW and RETRY rows are uploaded; UPLOADING rows are handled just below.
        val pendingStatuses = arrayOf(PendingCountStatus.NEW, PendingCountStatus.RETRY)

        val uploadingPendingCounts =
                database.withTransaction {
                    pendingCountDao.getPendingCountsByConsignmentIdAndStatus(
                            consignmentId = consignmentId,
                            status = listOf(PendingCountStatus.UPLOADING)
                    )
                }

        // UPLOADING rows whose lastUploadAttemptTime is later than now plus 300_000 ms are set
        // back to RETRY.
        val counts =
                uploadingPendingCounts
                        .filter {
                            it.lastUploadAttemptTime >
                                    System.currentTimeMillis() + 300_000
                        }
        // Not awaited, so the NEW/RETRY query below can run before these rows are updated.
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
            // 250 rows give chunks of 100, 100 and 50.
            val pendingCountChunks = productCountsToUpload.chunked(size = 100)
            val chunkIterator = pendingCountChunks.iterator()

            var index = 0
            // Shadows the parameter with the consignment id of the first pending row.
            val consignmentId = productCountsToUpload.firstOrNull()?.consignmentId ?: return false
            // tryEmit on a MutableStateFlow always succeeds.
            syncState.tryEmit(SyncStrategy.TERTIARY)

            while (chunkIterator.hasNext()) {
                val countChunk = chunkIterator.next()
                val countsWithRetryStatus =
                        productCountsToUpload.map {
                            it.copy(
                                    status = PendingCountStatus.UPLOADING,
                                    lastUploadAttemptTime = System.currentTimeMillis()
                            )
                        }

                // The status update and the upload run as separate launches with no ordering
                // between them.
                coroutineScope.launch(handler) { pendingCountDao.updatePendingCounts(counts = countsWithRetryStatus) }

                logger.info("Should sync consignment $consignmentId")
                // Read before launching, so each chunk's coroutine keeps its own index: 0, 1, 2
                // and so on.
                val chunkIndex = index++
                coroutineScope.launch(handler) {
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

        // Also true when there was nothing to upload.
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
}
