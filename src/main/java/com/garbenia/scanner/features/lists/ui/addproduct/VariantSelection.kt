/*
 * Pairs an optional product id with the entry type used for lookup.
 */
package com.garbenia.scanner.features.lists.ui.addproduct

import com.mitenex.lightbox.data.domain.EntryType

data class VariantSelection(
    val productId: String?,
    val lookupMethod: EntryType,
)
