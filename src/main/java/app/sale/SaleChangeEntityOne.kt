/*
 * Holds a __typename with nullable PaymentFragment1 and SaleEntityOne parts; toString labels it
 * OnSaleChangeEntity1.
 */
package app.sale

data class SaleChangeEntityOne(
    val __typename: String,
    val onPayment: PaymentFragment1?,
    val onSaleEntity: SaleEntityOne?
) {
    override fun toString(): String =
        "OnSaleChangeEntity1(__typename=${__typename}, onPayment=$onPayment, onSaleEntity=$onSaleEntity)"
}
