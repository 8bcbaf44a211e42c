package app.sale

import java.math.BigDecimal

/**
 * Equality compares rate with BigDecimal scale, so 0.10 and 0.1 differ.
 */
data class TaxRate2(

    val id: String,
    val name: String,
    val rate: BigDecimal
) {

    // The string form carries the name TaxRate, not the class name
    override fun toString(): String = "TaxRate(id=$id, name=$name, rate=$rate)"
}
