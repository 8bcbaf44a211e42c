/*
 * Pairs a typename with optional payment and sale-entity parts; toString labels it
 * OnSaleChangeEntity.
 */
package app.sale

data class SaleChangeEntity(
    val typename: String,
    val onPayment: PaymentSummary?,
    val onSaleEntity: OnSaleEntity?
) {
    override fun toString() =
        "OnSaleChangeEntity(__typename=$typename, onPayment=$onPayment, onSaleEntity=$onSaleEntity)"
}
