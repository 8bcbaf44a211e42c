/*
 * Carries a product id, its parcelable type and the entry type used to look it up.
 */
package com.garbenia.scanner.features.products.ui

import com.mitenex.lightbox.data.domain.EntryType
import inventory.report.ParcelableModel

data class LightboxRequest(
    val productId: String,
    val productType: ParcelableModel,
    val lookupMethod: EntryType,
)
