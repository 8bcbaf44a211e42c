/*
 * Pairs a TotalTax2 total with its TaxRateInfo rate and compares both by value; toString labels it
 * TaxComponent1.
 */
package app.sale

class TaxComponent3(
    val totalTax: TotalTax2,
    val taxRate: TaxRateInfo
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxComponent3) return false

        if (totalTax != other.totalTax) return false
        if (taxRate != other.taxRate) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 * total hash + rate hash; for example, hashes 2 and 5 give 67.
        var result = totalTax.hashCode()
        result = 31 * result + taxRate.hashCode()
        return result
    }

    override fun toString(): String {
        return "TaxComponent1(totalTax=$totalTax, taxRate=$taxRate)"
    }
}
