/*
 * Wraps a markup amount as a pricing Value, separate from the supply and retail price types.
 */
package jalderel.form

import pricing.Value
import java.math.BigDecimal

data class Markup(val value: BigDecimal) : Value()
