/*
 * Supply price amount as a pricing Value, kept as its own type beside Markup and RetailPrice.
 */
package jalderel.form

import pricing.Value
import java.math.BigDecimal

data class SupplyPrice(val value: BigDecimal) : Value()
