/*
 * Stores the id, name and rate of a tax rate, with equality over all three fields. hashCode folds
 * them as 31 × (31 × hash(id) + hash(name)) + hash(rate). Because BigDecimal counts scale, 0.2 and
 * 0.20 give unequal snapshots.
 */
package app.sale

import java.math.BigDecimal

public class TaxRateSnapshot(
    public val id: String,
    public val name: String,
    public val rate: BigDecimal,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxRateSnapshot) return false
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
        "TaxRate1(id=$id, name=$name, rate=$rate)"
}
