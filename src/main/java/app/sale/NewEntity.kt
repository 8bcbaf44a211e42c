/*
 * Pairs a __typename string with the SaleChangeEntity it carries.
 */
package app.sale

data class NewEntity(
    val __typename: String,
    val onSaleChangeEntity: SaleChangeEntity,
)
