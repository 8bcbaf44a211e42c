/*
 * Keeps per-product receiving counts as formatted strings in one DataStore-backed map, under
 * either a bare product id or a "consignmentId:productId" key. Every write and removal runs inside
 * updateData, so each change is applied to the latest stored state. countsFlow and getLocalCounts
 * read the same map back.
 */
package com.garbenia.scanner.features.receive.data

import android.content.Context
import formatting.Converters
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import java.math.BigDecimal

class LocalReceivingCountRepository(private val context: Context) {
    val countsFlow = context.localCountDataStore.data.map { it.localCountsMap }

    suspend fun updateCount(lineItem: LocalCountLineItem, count: BigDecimal) {
        context.localCountDataStore.updateData { localCounts ->
            localCounts.toBuilder().run {
                // Bare product-id keys sit beside the consignment-prefixed ones; only
                // remove(productIds) or clear drops them.
                putLocalCounts(lineItem.productId, formatter.format(count))
                build()
            }
        }
    }

    suspend fun updateCount(
        consignmentId: String,
        lineItem: LocalCountLineItem,
        count: BigDecimal,
    ) {
        context.localCountDataStore.updateData { localCounts ->
            localCounts.toBuilder().run {
                putLocalCounts(consignmentId + ":" + lineItem.productId, formatter.format(count))
                build()
            }
        }
    }

    suspend fun remove(consignmentId: String, productIds: ArrayList<String>) {
        context.localCountDataStore.updateData { localCounts ->
            val updatedData = localCounts.toBuilder()
            productIds.forEach { productId ->
                updatedData.removeLocalCounts(consignmentId + ":" + productId)
            }

            updatedData.build()
        }
    }

    suspend fun remove(productIds: List<String>) {
        context.localCountDataStore.updateData { localCounts ->
            val updatedData = localCounts.toBuilder()
            productIds.forEach { updatedData.removeLocalCounts(it) }

            updatedData.build()
        }
    }

    /** Drops the counts kept under the bare product ids (the ones the server took). */
    suspend fun removeItems(productIds: List<String>) = remove(productIds)

    // Stored keys have the form "consignmentId:productId"; the result is keyed by product id.
    suspend fun getLocalCounts(consignmentId: String): Map<String, String> {
        return try {
            val countsMap = mutableMapOf<String, String>()
            val fullCountsMap = countsFlow.firstOrNull().orEmpty()
            // The colon in the prefix stops consignment C1 from matching C10. For example, stored
            // C1:P9→3 and C10:P9→5 give {P9=3} for C1.
            fullCountsMap.filterKeys { it.startsWith("$consignmentId:") }.forEach { (key, value) ->
                countsMap[key.substringAfter(":")] = value
            }

            countsMap
        } catch (e: Exception) {
            emptyMap()
        }
    }

    suspend fun clear() {
        context.localCountDataStore.updateData {
            // Replaces the stored message with a freshly built empty one instead of editing the
            // current value.
            ReceiveLocalCounts.newBuilder().clearLocalCounts().build()
        }
    }

    /**
     * This is set during construction despite its position, so it is ready before any method above
     * can run.
     */
    private val formatter = Converters(14)
}
