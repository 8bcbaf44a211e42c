/*
 * Asks the product service to generate primary SKUs for families that lack one, sending those
 * family ids together with every non-empty SKU already entered. Generated codes are matched to
 * families by order, and each such family's primary codes are replaced with one new primary code
 * at the front. The import state is loading for the whole call and returns to idle afterward,
 * whether the request succeeded, was rejected or threw an IOException.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import com.garbenia.scanner.features.jalderel.catalog.CatalogErrorEvent
import com.garbenia.scanner.features.jalderel.catalog.ImportIdleState
import com.garbenia.scanner.features.jalderel.catalog.ImportLoadingState
import com.garbenia.scanner.features.products.data.remote.model.request.GenerateSkuRequest
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import skucode.SkuCode
import java.io.IOException

internal suspend fun JaldeRelImportVariantViewModel.generateSkus() {
    importStateFlow.update { ImportLoadingState }
    // Existing non-empty SKUs across all families, sent in the request alongside the ids.
    val skuCodes = skuCodesByFamily.values.flatten().filter { it.sku.isNotEmpty() }
    // A family qualifies when it has no codes or has a primary code with a blank SKU; for example,
    // A: [] and B: [primary ""] give two ids.
    val missingPrimaryCodes = skuCodesByFamily.filter {
        it.value.isEmpty() || it.value.any { skuCode -> skuCode.isPrimary && skuCode.sku.isEmpty() }
    }
    try {
        val response =
            productService.generateSku(
                GenerateSkuRequest(
                    missingPrimaryCodes.keys.toList(),
                    skuCodes.map { it.sku },
                ),
            )
        if (response.isSuccessful) {
            val result = response.body()
            @Suppress("UNCHECKED_CAST")
            val data = result?.data as List<String>?
            // Verify response from BE
            // as long as we get same number of generated SKUs, we can map them.
            if (data != null && data.size == missingPrimaryCodes.size) {
                val iterator = data.iterator()
                // Pairing relies on the filtered map iterating in the same order as the keys sent
                // in the request; the size check above ensures next() never runs out.
                missingPrimaryCodes.forEach { (id, codes) ->
                    val sku = iterator.next()
                    val updated = codes.toMutableList()
                    // Every existing primary code is dropped before the new one is inserted at
                    // index 0 with position 0, leaving exactly one primary.
                    updated.removeAll { it.isPrimary }
                    updated.add(0, SkuCode(position = 0, sku = sku, isPrimary = true))
                    skuCodesByFamilyId[id] = updated.toImmutableList()
                }
            } else {
                emitEvent(CatalogErrorEvent.SKU_GENERATION_FAILED)
            }
        } else {
            emitEvent(CatalogErrorEvent.SKU_GENERATION_FAILED)
        }
    } catch (e: IOException) {
        emitEvent(CatalogErrorEvent.NETWORK_ERROR)
    }
    importStateFlow.update { ImportIdleState }
}
