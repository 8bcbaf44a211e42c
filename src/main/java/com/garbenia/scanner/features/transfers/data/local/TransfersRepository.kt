/*
 * Serves the local storage of transfers: it reads a stored transfer or its products through
 * TransferQuery, writes a new transfer with its line items, edits single draft fields and deletes
 * a transfer. Every database call goes through Room's performSuspending on the DAO's database.
 * Reads run read-only without a transaction, while writes run as writable transactions. Reads also
 * switch to the injected IO dispatcher. Field edits read the current row, apply a copy and write
 * it back.
 */
package com.garbenia.scanner.features.transfers.data.local

import androidx.room.util.performSuspending
import api.schema.CreateStockTransferData
import com.apollographql.apollo.ApolloClient
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentListCallback
import dao.DbOperation
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import transfer.Transfer
import transfer.TransferItem
import transfer.TransferProductWithQuantity

class TransfersRepository(
    val transfersDao: TransfersDao,
    val apolloClient: ApolloClient,
    val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun deleteTransfer(transferId: String) {
        // Items first, then the transfer row itself.
        performSuspending(transfersDao.db, false, true, DbOperation(transferId, 9))
        performSuspending(transfersDao.db, false, true, DbOperation(transferId, 8))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getProductsByTransfer(transferId: String): Map<String, List<TransferProductWithQuantity>> = withContext(ioDispatcher) {
        // The cast is unchecked; it holds because TransferQuery with kind 1 returns a
        // LinkedHashMap keyed by transfer id with at most one entry.
        performSuspending(transfersDao.db, true, false, TransferQuery(transferId, transfersDao, 1)) as Map<String, List<TransferProductWithQuantity>>
    }

    fun getLocalStockTransfer(orderId: String): Flow<Transfer?> {
        // The flow emits one value and completes, so collectors see the row as it was when
        // collected, not later edits.
        return flow<Transfer?> {
            emit(getTransfer(orderId))
        }
            .flowOn(ioDispatcher)
    }

    suspend fun getTransfer(transferId: String): Transfer? = withContext(ioDispatcher) {
        performSuspending(transfersDao.db, true, false, TransferQuery(transferId, transfersDao, 0)) as Transfer?
    }

    suspend fun insert(transfer: Transfer, lineItems: List<String>): String {
        performSuspending(transfersDao.db, false, true, FulfillmentListCallback(15, transfersDao, transfer))
        // Each product id becomes an item with zero supply price and its own current Date. An
        // empty list still makes the second write call, passing an empty list.
        val transferItems = lineItems.map { productId ->
            TransferItem(
                transferId = transfer.id,
                productId = productId,
                supplyPrice = BigDecimal.ZERO,
                createdAt = Date(),
            )
        }
        performSuspending(transfersDao.db, false, true, FulfillmentListCallback(16, transfersDao, transferItems))
        return transfer.id
    }

    /** The draft form's edits, each saved to the stored draft as it is made (UpdateSourceOutletAction and its kin). */
    suspend fun updateSourceOuletId(transferId: String, outletId: String) = updateDraft(transferId) { it.copy(srcOutletId = outletId) }

    suspend fun updateDestinationOuletId(transferId: String, outletId: String) = updateDraft(transferId) { it.copy(destOutletId = outletId) }

    suspend fun updateTransferNumber(transferId: String, transferNumber: String) = updateDraft(transferId) { it.copy(transferNumber = transferNumber) }

    suspend fun updateDueAt(transferId: String, dueAt: String) = updateDraft(transferId) { it.copy(dueAt = dueAt) }

    /** Rewrites the stored draft [transferId] through the transfers upsert; nothing when no draft is stored. */
    private suspend fun updateDraft(transferId: String, change: (Transfer) -> Transfer) {
        // The read and the write are separate performSuspending calls, not one transaction.
        val transfer = getTransfer(transferId) ?: return
        performSuspending(transfersDao.db, false, true, FulfillmentListCallback(15, transfersDao, change(transfer)))
    }
}
