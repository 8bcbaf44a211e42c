package com.garbenia.scanner.features.sell.local

import com.garbenia.scanner.features.sell.domain.OutletRegister

/**
 * Combines a stored outlet id and register id into an [OutletRegister], or returns null if
 * either of them is missing.
 */
suspend fun saleOutletRegister(
    latestOutletId: String?,
    latestRegisterId: String?,
): OutletRegister? =
    if (latestOutletId != null && latestRegisterId != null) {
        // Both ids are required; an outlet id with no register id yields null.
        OutletRegister(outletId = latestOutletId, registerId = latestRegisterId)
    } else {
        null
    }
