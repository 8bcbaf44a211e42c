/*
 * Recomputes a variant's stored pricing from a new input through calculatePrice, starting from
 * three empty inputs when the variant has no entry yet.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import jalderel.form.PricingInfo
import jalderel.form.PricingInput
import com.garbenia.scanner.core.shared.util.BigDecimalInput

internal fun JaldeRelImportVariantViewModel.updatePricing(
    variantId: String,
    input: PricingInput,
) {
    pricesByVariantId[variantId] =
        calculatePrice(
            input,
            pricesByVariantId[variantId]
                ?: PricingInfo(BigDecimalInput.EMPTY, BigDecimalInput.EMPTY, BigDecimalInput.EMPTY),
        )
}
