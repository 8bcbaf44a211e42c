/*
 * Maps each consignment update to whether its count still awaits sync, and passes that flag
 * downstream.
 */
package com.garbenia.scanner.features.count.ui.scanner

import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import app.consignments.model.Consignment
import kotlinx.coroutines.flow.FlowCollector

class CountStatusFilterCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Consignment> {

    override suspend fun emit(value: Consignment) {
        // Every status other than STOCKTAKE_IN_PROGRESS_PROCESSED counts as pending.
        downstream.emit(value.status != ConsignmentStatus.STOCKTAKE_IN_PROGRESS_PROCESSED)
    }
}
