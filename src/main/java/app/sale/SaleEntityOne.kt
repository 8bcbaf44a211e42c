/*
 * Keeps saleDate as Any, so its type is not fixed here.
 */
package app.sale

data class SaleEntityOne(
    val saleDate: Any
) {
    override fun toString(): String = "OnSaleEntity1(saleDate=$saleDate)"
}
