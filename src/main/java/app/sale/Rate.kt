package app.sale

import java.math.BigDecimal

/**
 * Equality compares rate with its scale, so 0.5 and 0.50 differ.
 */
data class Rate(val id: String, val name: String, val rate: BigDecimal) {
    // Hashed and printed in id, rate, name order
    override fun hashCode(): Int = (id.hashCode() * 31 + rate.hashCode()) * 31 + name.hashCode()

    override fun toString(): String = "Rate(id=$id, rate=$rate, name=$name)"
}
