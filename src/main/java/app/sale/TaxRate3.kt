/*
 * Holds a tax rate's id, name and rate, with field-by-field value equality. rate is compared with
 * BigDecimal.equals, which counts scale, so rates of 0.10 and 0.1 make two otherwise identical
 * TaxRate3 values unequal.
 */
package app.sale

import java.math.BigDecimal

public class TaxRate3(
    public val id: String,
    public val name: String,
    public val rate: BigDecimal,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxRate3) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (rate != other.rate) return false
        return true
    }
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + rate.hashCode()
        return result
    }
    override fun toString(): String =
        "TaxRate(id=$id, name=$name, rate=$rate)"
}
