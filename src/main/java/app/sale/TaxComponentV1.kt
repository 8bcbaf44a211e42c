/*
 * Pairs a TotalTax22 with a TaxRateSnapshot; toString uses the label TaxComponent1.
 */
package app.sale

data class TaxComponentV1(
    val totalTax: TotalTax22,
    val taxRate: TaxRateSnapshot
) {
    override fun toString(): String = "TaxComponent1(totalTax=$totalTax, taxRate=$taxRate)"
}
