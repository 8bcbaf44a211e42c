/*
 * Pairs the product name input with pricing info; immutable, so updates go through copy.
 */
package jalderel.form

import com.garbenia.scanner.core.shared.util.StringInput

data class JaldeRelImportFormState(
    val productName: StringInput,
    val pricingInfo: PricingInfo
)
