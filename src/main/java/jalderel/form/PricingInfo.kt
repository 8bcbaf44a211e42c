/*
 * Groups the three price inputs, supply price, markup and retail price, each held as
 * BigDecimalInput.
 */
package jalderel.form

import com.garbenia.scanner.core.shared.util.BigDecimalInput

data class PricingInfo(
    val supplyPrice: BigDecimalInput,
    val markup: BigDecimalInput,
    val retailPrice: BigDecimalInput
)
