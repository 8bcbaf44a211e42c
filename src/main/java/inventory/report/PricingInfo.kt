/*
 * Carries a product's retail and supply price bounds with tax and permission flags, and formats
 * the retail price range for display.
 */
package inventory.report

import java.math.BigDecimal
import java.math.RoundingMode

data class PricingInfo(
    val minimumRetailPriceExcludingTax: BigDecimal?,
    val maximumRetailPriceExcludingTax: BigDecimal?,
    val minimumRetailPriceIncludingTax: BigDecimal?,
    val maximumRetailPriceIncludingTax: BigDecimal?,
    val minimumSupplyPriceValue: BigDecimal,
    val maximumSupplyPriceValue: BigDecimal,
    val hasViewSupplyPricePermission: Boolean,
    val isTaxExclusive: Boolean,
    val supplyPrice: BigDecimal?,
) {
    /**
     * Uses the tax-exclusive bounds when isTaxExclusive and the tax-inclusive bounds otherwise;
     * each bound is rounded to two decimals with HALF_EVEN, so bounds 1.5 and 2 give "1.50 -
     * 2.00", while equal bounds print once.
     */
    fun priceRangeText(): String {
        return if (isTaxExclusive) {
            // BigDecimal equality also compares scale, so bounds of 2.0 and 2.00 print as a range.
            if (minimumRetailPriceExcludingTax == maximumRetailPriceExcludingTax) {
                minimumRetailPriceExcludingTax?.setScale(2, RoundingMode.HALF_EVEN).toString()
            } else {
                "${minimumRetailPriceExcludingTax?.setScale(2, RoundingMode.HALF_EVEN)} - ${maximumRetailPriceExcludingTax?.setScale(2, RoundingMode.HALF_EVEN)}"
            }
        } else {
            if (minimumRetailPriceIncludingTax == maximumRetailPriceIncludingTax) {
                minimumRetailPriceIncludingTax?.setScale(2, RoundingMode.HALF_EVEN).toString()
            } else {
                "${minimumRetailPriceIncludingTax?.setScale(2, RoundingMode.HALF_EVEN)} - ${maximumRetailPriceIncludingTax?.setScale(2, RoundingMode.HALF_EVEN)}"
            }
        }
    }
}
