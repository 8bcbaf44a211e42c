package com.garbenia.scanner.features.consignments.base.data.local.model

/** Upload state of a pending count delta (the pendingcounts table's status column). */
enum class PendingCountStatus {
    NEW,
    UPLOADING,
    RETRY
}
