/*
 * Carries a __typename plus an optional Payment and an optional OnSaleEntity2, either possibly
 * null.
 */
package app.sale

data class SaleChangeEntity2(
    val __typename: String,
    val onPayment: Payment?,
    val onSaleEntity: OnSaleEntity2?
) {
    override fun toString(): String =
        "OnSaleChangeEntity(__typename=${__typename}, onPayment=$onPayment, onSaleEntity=$onSaleEntity)"
}
