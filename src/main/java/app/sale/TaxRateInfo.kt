/*
 * Data equality uses BigDecimal.equals on rate, so 0.10 and 0.1 are not equal.
 */
package app.sale

import java.math.BigDecimal

data class TaxRateInfo(val id: String, val name: String, val rate: BigDecimal) {
    override fun toString() = "TaxRate1(id=$id, name=$name, rate=$rate)"
}
