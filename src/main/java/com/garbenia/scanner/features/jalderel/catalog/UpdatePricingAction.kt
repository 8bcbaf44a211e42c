/*
 * Applies one edited price field to the product form. If the text does not parse as a decimal,
 * dependent values are cleared. If it parses, the amount goes to the pricing calculator with the
 * current pricing and settings, and the calculator's result replaces the form's pricing.
 */
package com.garbenia.scanner.features.jalderel.catalog

import com.garbenia.scanner.core.shared.util.BigDecimalInput
import com.garbenia.scanner.features.addproduct.ui.model.PriceField
import kotlinx.coroutines.flow.update
import jalderel.form.Markup
import jalderel.form.PricingInfo
import jalderel.form.PricingInput
import jalderel.form.RetailPrice
import jalderel.form.SupplyPrice

internal class UpdatePricingAction(private val viewModel: JaldeRelImportViewModel, private val input: PricingInput) {

    suspend fun invoke() {
        val amount = input.stringValue.toBigDecimalOrNull()

        // An unparsable or empty supply price clears all three values. A bad retail price or
        // markup clears only markup and retail, so typing "abc" as the markup keeps an existing
        // supply price.
        if (amount == null) {
            when (input.type) {
                PriceField.SUPPLY_PRICE -> {
                    viewModel.productFormFlow.update { current ->
                        current.copy(
                            pricingInfo = PricingInfo(
                                supplyPrice = BigDecimalInput.EMPTY,
                                markup = BigDecimalInput.EMPTY,
                                retailPrice = BigDecimalInput.EMPTY,
                            )
                        )
                    }
                }
                PriceField.RETAIL_PRICE,
                PriceField.MARKUP -> {
                    viewModel.productFormFlow.update { current ->
                        current.copy(
                            pricingInfo = current.pricingInfo.copy(
                                markup = BigDecimalInput.EMPTY,
                                retailPrice = BigDecimalInput.EMPTY,
                            )
                        )
                    }
                }
            }
        } else {
            // Each field maps to its own change type, so "12.5" in the supply field becomes
            // SupplyPrice(12.5).
            val priceChange = when (input.type) {
                PriceField.SUPPLY_PRICE -> SupplyPrice(amount)
                PriceField.RETAIL_PRICE -> RetailPrice(amount)
                PriceField.MARKUP -> Markup(amount)
            }
            viewModel.productFormFlow.update {
                it.copy(
                    pricingInfo = viewModel.pricingCalculator.calculate(
                        it.pricingInfo,
                        priceChange,
                        amount,
                        viewModel.settingsFlow.value,
                        input.stringValue,
                    )
                )
            }
        }
    }
}
