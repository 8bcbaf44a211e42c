/*
 * Serializable set of consignment states; kotlinx.serialization encodes each constant by its name,
 * so renaming one changes existing encoded values.
 */
package com.garbenia.scanner.features.consignments.base.data.local.model

import kotlinx.serialization.Serializable

@Serializable
enum class ConsignmentStatus {
    OPEN,
    RECEIVED,
    SENT,
    STOCKTAKE,
    STOCKTAKE_SCHEDULED,
    STOCKTAKE_IN_PROGRESS,
    STOCKTAKE_IN_PROGRESS_PROCESSED,
    STOCKTAKE_COMPLETE,
    CLOSED,
    CANCELLED,
    DISPATCHED
}
