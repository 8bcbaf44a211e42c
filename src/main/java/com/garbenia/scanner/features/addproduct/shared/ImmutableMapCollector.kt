/*
 * Converts each incoming product-image map into an immutable map for the downstream collector,
 * after removing failed entries.
 */
package com.garbenia.scanner.features.addproduct.shared

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.FlowCollector
import com.garbenia.scanner.features.addproduct.ui.model.UploadBadge as Dismissed
import jalderel.form.ProductImage

class ImmutableMapCollector(
    val downstream: FlowCollector<ImmutableMap<String, ProductImage>>,
) : FlowCollector<Map<String, ProductImage>> {

    /**
     * An entry is dropped only when its uploadStatus is a Dismissed whose isFailed is true; null
     * or any other status keeps it, and an empty map is still emitted.
     */
    override suspend fun emit(value: Map<String, ProductImage>) {
        // Leave out entries whose upload status has been dismissed
        value
            .filterNot { (it.value.uploadStatus as? Dismissed)?.isFailed == true }
            .toImmutableMap()
            .apply { downstream.emit(this) }
    }
}
