/*
 * Writes consignments and items with an insert-first, update-on-conflict pattern. Each function
 * inserts the whole batch through an insert adapter that yields one row id per input. Rows
 * reported as -1 then go through an update adapter for a partial entity, so columns that entity
 * leaves out keep their stored values. Insert and update run as separate write transactions.
 */
package com.garbenia.scanner.features.consignments.base.data.local

import android.util.Log
import androidx.room.util.performSuspending
import app.consignments.model.Consignment
import app.consignments.model.ConsignmentItem
import app.consignments.model.ConsignmentItemSansCount
import app.consignments.model.ConsignmentSansFinishedAndCounted

private const val TAG = "ConsignmentItemsDao"

/**
 * Inserts [list]; items whose insert returned -1 are updated instead, without their counts.
 */
suspend fun ConsignmentItemsDao_Impl.insertOrUpdateConsignmentItems(list: List<ConsignmentItem>) {
    val start = System.currentTimeMillis()
    Log.d(TAG, "Inserting ${list.size} consignment items")

    // The arguments mean writable and inside a transaction. Ids come back in input order, with -1
    // for each row the insert did not add.
    val ids = performSuspending(database, false, true) { connection ->
        insertAdapterOfConsignmentItem.insertAndReturnIdsList(connection, list)
    }

    // Indices pair ids with list: for three items and ids [5, -1, 7], only list[1] becomes an
    // update. takeIf yields null when no id is -1, which skips the mapping.
    val updates = (ids.indices)
        .filter { x -> ids[x] == -1L }
        .map { list[it] }
        .takeIf { it.isNotEmpty() }
        ?.map { item ->
            ConsignmentItemSansCount(
                consignmentId = item.consignmentId,
                productId = item.productId,
                updatedAt = item.updatedAt,
                deleted = item.deleted,
            )
        }

    // No second transaction is opened when every row was inserted.
    if (!updates.isNullOrEmpty()) {
        performSuspending(database, false, true) { connection ->
            updateAdapterOfConsignmentItemSansCount.handleMultiple(connection, updates)
        }
    }

    Log.d(TAG, "InsertOrUpdate took ${System.currentTimeMillis() - start} ms")
}

/**
 * Inserts [item]; if the insert returned -1 it is updated instead, without its finished and counted state.
 */
suspend fun ConsignmentsDao_Impl.insertOrUpdateConsignment(item: Consignment) {
    val id = performSuspending(database, false, true) { connection ->
        insertAdapterOfConsignment.insertAndReturnId(connection, item)
    }

    // Any other id means the insert stored every column, including the finished and counted state
    // carried by item.
    if (id == -1L) {
        val update = item.toSansFinishedAndCounted()
        performSuspending(database, false, true) { connection ->
            updateAdapterOfConsignmentSansFinishedAndCounted.handle(connection, update)
        }
    }
}

/**
 * Inserts [list]; consignments whose insert returned -1 are updated instead, without their finished and counted state.
 */
suspend fun ConsignmentsDao_Impl.insertOrUpdateConsignments(list: List<Consignment>) {
    val ids = performSuspending(database, false, true) { connection ->
        insertAdapterOfConsignment.insertAndReturnIdsList(connection, list)
    }

    // Same pairing as for items: only positions whose id is -1 are converted and updated.
    val updates = (ids.indices)
        .filter { x -> ids[x] == -1L }
        .map { list[it] }
        .takeIf { it.isNotEmpty() }
        ?.map { item ->
            item.toSansFinishedAndCounted()
        }

    if (!updates.isNullOrEmpty()) {
        performSuspending(database, false, true) { connection ->
            updateAdapterOfConsignmentSansFinishedAndCounted.handleMultiple(connection, updates)
        }
    }
}

/**
 * Columns not copied here keep their stored values during the update. A new Consignment column
 * must be added here to be refreshed by later writes of existing rows.
 */
fun Consignment.toSansFinishedAndCounted() =
    ConsignmentSansFinishedAndCounted(
        id = id,
        outletId = outletId,
        sourceOutletId = sourceOutletId,
        supplierId = supplierId,
        reference = reference,
        supplierInvoice = supplierInvoice,
        name = name,
        type = type,
        status = status,
        dueAt = dueAt,
        receivedAt = receivedAt,
        createdAt = createdAt,
        version = version,
        deleted = deleted,
    )
