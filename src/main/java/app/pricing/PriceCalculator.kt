/*
 * Keeps a supply price, a markup percentage and a retail price consistent as the user edits any
 * one of them. updatePricing stores the edited input and, when the other base value is present,
 * derives the third one. calculateTaxedAmount goes forward from supply and markup to retail, and
 * calculateMargin goes back from retail and supply to markup. Both helpers add the tax rate only
 * when prices are not tax-exclusive.
 */
package app.pricing

import pricing.Value
import jalderel.form.CurrencyInfo
import jalderel.form.Markup
import jalderel.form.PricingInfo
import jalderel.form.RetailPrice
import jalderel.form.SupplyPrice
import com.garbenia.scanner.core.shared.util.BigDecimalInput
import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.roundToCents
import java.math.BigDecimal
import java.math.MathContext

class PriceCalculator {
    /**
     * Returns pricingInfo with the field named by priceId set to newValue and rawInput. Any Value
     * other than Markup, RetailPrice or SupplyPrice returns pricingInfo unchanged.
     */
    fun updatePricing(
        pricingInfo: PricingInfo,
        priceId: Value,
        newValue: BigDecimal,
        currencyInfo: CurrencyInfo,
        rawInput: String,
    ): PricingInfo = when (priceId) {
        is Markup -> {
            val supplyPrice = pricingInfo.supplyPrice.inputValue
            // Without a supply price nothing can be derived, so the retail price stays as it was.
            if (supplyPrice == null) {
                pricingInfo.copy(
                    markup = pricingInfo.markup.copy(
                        inputValue = newValue,
                        rawInputValue = rawInput,
                    )
                )
            } else {
                val markupComponent = BigDecimalInput(inputValue = newValue, rawInputValue = rawInput)
                val newRetailPrice = calculateTaxedAmount(
                    currencyInfo.taxRate,
                    currencyInfo.isTaxExclusive,
                    markupComponent,
                    supplyPrice
                )
                pricingInfo.copy(
                    markup = markupComponent,
                    retailPrice = BigDecimalInput(newRetailPrice, newRetailPrice?.toPlainString() ?: "0.0")
                )
            }
        }

        is RetailPrice -> {
            val supplyPrice = pricingInfo.supplyPrice.inputValue
            // With no supply price the retail entry is stored alone, and an empty raw input is
            // flagged as FieldError.REQUIRED.
            if (supplyPrice == null) {
                pricingInfo.copy(
                    retailPrice = BigDecimalInput(
                        inputValue = newValue,
                        rawInputValue = rawInput,
                        error = if (rawInput.isEmpty()) FieldError.REQUIRED else null,
                    )
                )
            } else {
                // If the supply price is zero the division fails, and markup is stored as null
                // with raw text "0.0".
                val markup = calculateMargin(
                    currencyInfo.taxRate,
                    currencyInfo.isTaxExclusive,
                    newValue,
                    supplyPrice
                )
                pricingInfo.copy(
                    markup = BigDecimalInput(markup, markup?.toPlainString() ?: "0.0"),
                    retailPrice = BigDecimalInput(inputValue = newValue, rawInputValue = rawInput)
                )
            }
        }

        is SupplyPrice -> {
            val retailPrice = pricingInfo.retailPrice.inputValue
            if (retailPrice == null) {
                pricingInfo.copy(
                    supplyPrice = BigDecimalInput(inputValue = newValue, rawInputValue = rawInput)
                )
            } else {
                // With an empty markup field, the else branch keeps markup and retail and only
                // replaces the supply price.
                if (pricingInfo.markup.rawInputValue.isNotEmpty()) {
                    val markup = calculateMargin(
                        currencyInfo.taxRate,
                        currencyInfo.isTaxExclusive,
                        retailPrice,
                        newValue
                    )
                    val markupComponent = BigDecimalInput(markup, markup?.toPlainString() ?: "0.0")
                    val supplyInput = BigDecimalInput(newValue, rawInput)
                    // Retail is rebuilt from the rounded markup, so it follows whatever
                    // roundToCents does to the markup. When markup is null, as with supply 0, the
                    // previous retail input is kept.
                    val newRetailPrice = if (markup == null) null else calculateTaxedAmount(
                        currencyInfo.taxRate,
                        currencyInfo.isTaxExclusive,
                        markupComponent,
                        newValue
                    )
                    PricingInfo(
                        supplyPrice = supplyInput,
                        markup = markupComponent,
                        retailPrice = if (newRetailPrice == null) pricingInfo.retailPrice
                        else BigDecimalInput(newRetailPrice, newRetailPrice.toPlainString())
                    )
                } else {
                    // Clearing the retail error drops a REQUIRED flag that may have been set while
                    // no supply price existed.
                    PricingInfo(
                        supplyPrice = BigDecimalInput(newValue, rawInput),
                        markup = pricingInfo.markup,
                        retailPrice = pricingInfo.retailPrice.copy(error = null)
                    )
                }
            }
        }

        else -> pricingInfo
    }

    /**
     * Computes amount × (1 + markup/100) × (1 + rate), where rate is zero for tax-exclusive
     * prices. Example, tax-inclusive with amount 10, markup 50 and rate 0.2: 10 × 1.5 = 15, plus
     * 15 × 0.2 = 3, gives 18 before roundToCents. markup.inputValue must be non-null, and both
     * callers pass a markup built from a non-null value.
     */
    private fun calculateTaxedAmount(
        taxRate: BigDecimal,
        isTaxExclusive: Boolean,
        markup: BigDecimalInput,
        amount: BigDecimal,
    ) = (if (isTaxExclusive) BigDecimal.ZERO else taxRate).let { rate ->
        amount.times(BigDecimal.ONE + (markup.inputValue!!.divide(BigDecimal(100), MathContext.DECIMAL128)))
            .times(rate)
            .plus(
                amount.times(BigDecimal.ONE + (markup.inputValue!!.divide(BigDecimal(100), MathContext.DECIMAL128)))
            )
            .roundToCents()
    }

    // Markup percentage of the retail price without tax over the supply price; null when the division fails.
    private fun calculateMargin(
        taxRate: BigDecimal,
        isTaxExclusive: Boolean,
        retailPrice: BigDecimal,
        supplyPrice: BigDecimal,
    ): BigDecimal? =
        try {
            val effectiveTaxRate = when (isTaxExclusive) {
                true -> BigDecimal.ZERO
                false -> taxRate
            }

            // Inverts calculateTaxedAmount. Example with retail 18, rate 0.2 and supply 10: 18 /
            // 1.2 = 15, then 15 / 10 = 1.5, then (1.5 − 1) × 100 = 50.
            retailPrice.divide(BigDecimal.ONE + effectiveTaxRate, MathContext.DECIMAL128)
                .divide(supplyPrice, MathContext.DECIMAL128)
                .minus(BigDecimal.ONE)
                .times(BigDecimal.valueOf(100))
                .roundToCents()
        } catch (e: ArithmeticException) {
            null
        }
}
