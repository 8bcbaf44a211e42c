/*
 * Same shape with PaymentInfo2 and OnSaleEntity1 parts; toString labels it OnSaleChangeEntity1.
 */
package app.sale

data class SaleChangeEntityVariantOne(
    val typename: String,
    val onPayment: PaymentInfo2?,
    val onSaleEntity: OnSaleEntity1?
) {
    override fun toString() =
        "OnSaleChangeEntity1(__typename=$typename, onPayment=$onPayment, onSaleEntity=$onSaleEntity)"
}
