/*
 * Applies one edit to a price field of the form. Text that parses as a number is tagged with the
 * field it came from and passed to the view model's price calculation service. The pricing that
 * service returns replaces the form's pricing. Text that does not parse clears prices instead, and
 * which prices are cleared depends on the field edited.
 */
package com.garbenia.scanner.features.addproduct.shared

import com.garbenia.scanner.features.addproduct.ui.model.PriceField
import com.garbenia.scanner.core.shared.util.BigDecimalInput

import jalderel.form.Markup
import jalderel.form.PricingInfo
import jalderel.form.PricingInput
import jalderel.form.RetailPrice
import jalderel.form.SupplyPrice

internal class UpdatePricingTask(
    private val input: PricingInput,
    private val viewModel: AddEditProductViewModel
) {
    suspend fun run() {
        // Returns null for empty or non-numeric text such as "1,5" or "abc"; "12.50" parses to
        // 12.50.
        val decimalValue = input.stringValue.toBigDecimalOrNull()
        if (decimalValue != null) {
            // This when has no else branch, so every PriceField value needs its own case here.
            val priceId = when (input.type) {
                PriceField.SUPPLY_PRICE -> SupplyPrice(value = decimalValue)
                PriceField.RETAIL_PRICE -> RetailPrice(value = decimalValue)
                PriceField.MARKUP -> Markup(value = decimalValue)
            }

            viewModel.formState.value = viewModel.formState.value.copy(
                pricingInfo = viewModel.priceCalculationService.updatePricing(
                    pricingInfo = viewModel.formState.value.pricingInfo,
                    priceId = priceId,
                    newValue = decimalValue,
                    currencyInfo = viewModel.uiState.value,
                    rawInput = input.stringValue
                )
            )
        } else {
            // Editing the supply price to a non-number clears all three values of the pricing.
            // Editing the retail price or markup clears only markup and retail price.
            when (input.type) {
                PriceField.SUPPLY_PRICE -> {
                    viewModel.formState.value = viewModel.formView.value.copy(
                        pricingInfo = PricingInfo(
                            BigDecimalInput.EMPTY,
                            BigDecimalInput.EMPTY,
                            BigDecimalInput.EMPTY
                        )
                    )
                }

                PriceField.RETAIL_PRICE, PriceField.MARKUP -> {
                    viewModel.formState.value = viewModel.formState.value.copy(
                        pricingInfo = viewModel.formView.value.pricingInfo.copy(
                            markup = BigDecimalInput.EMPTY,
                            retailPrice = BigDecimalInput.EMPTY
                        )
                    )
                }
            }
        }
    }
}
