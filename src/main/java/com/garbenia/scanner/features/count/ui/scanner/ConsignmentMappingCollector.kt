/*
 * Adapts a flow of InventoryCountConsignment into the UI model by acting as the collector upstream
 * emits into, converting each value and passing it straight to the wrapped downstream collector.
 * Nothing is buffered, so each upstream emit suspends until downstream.emit returns.
 */
package com.garbenia.scanner.features.count.ui.scanner

import app.consignments.model.InventoryCountConsignment
import com.garbenia.scanner.core.shared.util.formatRelativeTime
import inventory.count.UioInventoryCountConsignment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapping the downstream collector lets this class sit between a flow and its consumer.
 */
public class ConsignmentMappingCollector(private val downstream: FlowCollector<UioInventoryCountConsignment>) :
    FlowCollector<InventoryCountConsignment> {

    /**
     * Maps each consignment one-for-one and forwards it downstream. A missing outlet or timestamp
     * becomes an empty string. isCompleted is true exactly when completedLocallyAt is set.
     */
    override suspend fun emit(value: InventoryCountConsignment) {
        val consignment = value.consignment
        val outletName = value.outlet?.name ?: ""
        // Read once so isCompleted and completedAtText always come from the same value.
        val completedAt = consignment.completedLocallyAt
        val isCompleted = completedAt != null
        val completedAtText = completedAt?.formatRelativeTime() ?: ""
        val createdAtText = consignment.createdAt?.formatRelativeTime() ?: ""
        val receivedAtText = consignment.receivedAt?.formatRelativeTime() ?: ""
        // Arguments are positional, and receivedAtText comes before createdAtText; swapping two
        // String arguments would still compile.
        downstream.emit(
            UioInventoryCountConsignment(
                consignment.id,
                consignment.name,
                outletName,
                consignment.status,
                consignment.dueAt,
                consignment.totalCounted,
                isCompleted,
                completedAtText,
                receivedAtText,
                createdAtText,
            ),
        )
    }
}
