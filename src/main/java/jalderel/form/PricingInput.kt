/*
 * Pairs the raw text typed for a price with the PriceField it belongs to.
 */
package jalderel.form

import com.garbenia.scanner.features.addproduct.ui.model.PriceField

data class PricingInput(val stringValue: String, val type: PriceField)
