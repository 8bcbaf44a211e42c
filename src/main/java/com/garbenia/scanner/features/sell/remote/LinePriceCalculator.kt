package com.garbenia.scanner.features.sell.remote

import com.garbenia.scanner.features.sell.domain.CalculatedSale
import java.math.BigDecimal

/**
 * Dividing a BigDecimal by 100 is always exact, so divide needs no rounding mode.
 */
private val oneHundred = 100.toBigDecimal()

/**
 * Precedence is explicit price, then discount, then the calculated line; excludeTax only matters
 * in that last case.
 */
fun computeLinePrice(
    calculatedLine: CalculatedSale.CalculatedLineItem?,
    excludeTax: Boolean,
    price: BigDecimal?,
    discount: BigDecimal?,
    quantity: BigDecimal
): BigDecimal? {
    return if (price != null) {
        // When price is set, no matter what tax and discount are present,
        // the line price will be the given one.
        price
    } else if (discount != null) {
        // Applies the percentage discount to the given amount.
        oneHundred.minus(discount).times(quantity.divide(oneHundred))
    } else if (calculatedLine == null) {
        quantity
    } else if (excludeTax) {
        calculatedLine.product.finalUnitPriceExcludeTax
    } else {
        calculatedLine.product.finalPrice
    }
}
