/*
 * Pairs a TotalTax1 with a TaxRate3; toString prints them under the label TaxComponent.
 */
package app.sale

data class TaxComponent2(
    val totalTax: TotalTax1,
    val taxRate: TaxRate3
) {
    override fun toString(): String = "TaxComponent(totalTax=$totalTax, taxRate=$taxRate)"
}
