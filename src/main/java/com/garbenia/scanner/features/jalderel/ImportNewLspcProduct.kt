/*
 * Holds one product's LSPC id, images, prices, codes and variant attributes for
 * JaldeRelRepository.importNewLspcProduct, which maps each field into the import mutation.
 */
package com.garbenia.scanner.features.jalderel

import api.schema.ProductFromLSPCProductCode
import api.schema.ProductFromLSPCVariantAttribute
import java.math.BigDecimal

data class ImportNewLspcProduct(
    val lspcId: String,
    val imageUrls: List<String>,
    val retailPrice: BigDecimal,
    val supplyPrice: BigDecimal,
    val productCodes: List<ProductFromLSPCProductCode>,
    val variantAttributes: List<ProductFromLSPCVariantAttribute>
)
