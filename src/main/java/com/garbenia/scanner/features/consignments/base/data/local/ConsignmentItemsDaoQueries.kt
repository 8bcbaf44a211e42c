package com.garbenia.scanner.features.consignments.base.data.local

import androidx.room.util.performSuspending
import app.consignments.model.ConsignmentItem
import app.consignments.model.ConsignmentItemAndProduct
import converters.Converters
import java.math.BigDecimal
import java.util.Date

// The item reads and writes the repositories call, over the consignmentitems table.

/** The item of [productId] in the consignment, not deleted, with its product; null when there is none. */
suspend fun ConsignmentItemsDao.getConsignmentItemByProductId(consignmentId: String, productId: String): ConsignmentItemAndProduct? =
    performSuspending(__db, true, false) { ConsignmentItemQuery(consignmentId, productId, this, 0).invoke(it) as ConsignmentItemAndProduct? }

/** The item of [productId] in the consignment, deleted or not. */
suspend fun ConsignmentItemsDao.getConsignmentItem(consignmentId: String, productId: String): ConsignmentItem? =
    performSuspending(__db, true, false) { ConsignmentItemQuery(consignmentId, productId, this, 1).invoke(it) as ConsignmentItem? }

/** Sets the counted quantity of an item and marks it counted; the consignment's total counted is its items' sum. */
suspend fun ConsignmentItemsDao.updateCount(consignmentId: String, productId: String, count: BigDecimal, updatedAt: Date) {
    performSuspending(__db, false, true) { connection ->
        connection.prepare("UPDATE consignmentitems SET count = ?, hasBeenCounted = 1, updatedAt = ? WHERE consignmentId = ? AND productId = ?").use { statement ->
            statement.bindText(1, Converters.bigDecimalToString(count))
            statement.bindLong(2, updatedAt.time)
            statement.bindText(3, consignmentId)
            statement.bindText(4, productId)
            statement.step()
        }
        val counts = connection.prepare("SELECT count FROM consignmentitems WHERE consignmentId = ? AND deleted = 0").use { statement ->
            statement.bindText(1, consignmentId)
            buildList { while (statement.step()) add(Converters.stringToBigDecimal(statement.getText(0))) }
        }
        connection.prepare("UPDATE consignments SET totalCounted = ? WHERE id = ?").use { statement ->
            statement.bindText(1, Converters.bigDecimalToString(counts.fold(BigDecimal.ZERO, BigDecimal::add)))
            statement.bindText(2, consignmentId)
            statement.step()
        }
    }
}

/** Every item of the consignment, deleted ones included. */
suspend fun ConsignmentItemsDao.getConsignmentItems(consignmentId: String): List<ConsignmentItem> =
    performSuspending(__db, true, false) { connection ->
        val productIds = connection.prepare("SELECT productId FROM consignmentitems WHERE consignmentId = ?").use { statement ->
            statement.bindText(1, consignmentId)
            buildList { while (statement.step()) add(statement.getText(0)) }
        }
        productIds.mapNotNull { ConsignmentItemQuery(consignmentId, it, this, 1).invoke(connection) as ConsignmentItem? }
    }

/**
 * Pages the consignment's items (not deleted) whose product name, variant name or SKU contains
 * [searchQuery], most recently updated first; an empty query pages every item. Room invalidates
 * it when either table changes.
 */
fun ConsignmentItemsDao.searchPagingSource(consignmentId: String, searchQuery: String): androidx.paging.PagingSource<Int, ConsignmentItemAndProduct> {
    val pattern = "%$searchQuery%"
    val sql = "SELECT consignmentitems.productId FROM consignmentitems LEFT JOIN products ON products.id = consignmentitems.productId " +
        "WHERE consignmentitems.consignmentId = ? AND consignmentitems.deleted = 0 " +
        "AND (? = '' OR products.name LIKE ? OR products.variantName LIKE ? OR products.sku LIKE ?) " +
        "ORDER BY consignmentitems.updatedAt DESC"
    val query = androidx.room.RoomRawQuery(sql) { statement ->
        statement.bindText(1, consignmentId)
        statement.bindText(2, searchQuery)
        for (index in 3..5) statement.bindText(index, pattern)
    }
    val dao = this
    return object : androidx.room.paging.LimitOffsetPagingSource<ConsignmentItemAndProduct>(query, __db, "consignmentitems", "products") {
        override suspend fun convertRows(limitOffsetQuery: androidx.room.RoomRawQuery, itemCount: Int): List<ConsignmentItemAndProduct> =
            performSuspending(__db, true, false) { connection ->
                val productIds = connection.prepare(limitOffsetQuery.sql).use { statement ->
                    limitOffsetQuery.getBindingFunction().invoke(statement)
                    buildList { while (statement.step()) add(statement.getText(0)) }
                }
                productIds.mapNotNull { ConsignmentItemQuery(consignmentId, it, dao, 0).invoke(connection) as ConsignmentItemAndProduct? }
            }
    }
}
