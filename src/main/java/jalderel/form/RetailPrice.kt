/*
 * Retail price amount wrapped as a pricing Value, so it can be told apart from markup and supply
 * price.
 */
package jalderel.form

import pricing.Value
import java.math.BigDecimal

data class RetailPrice(val value: BigDecimal) : Value()
