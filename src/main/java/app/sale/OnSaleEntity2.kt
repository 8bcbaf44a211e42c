/*
 * Wraps an untyped saleDate value; toString prints the name as OnSaleEntity, without the 2.
 */
package app.sale

data class OnSaleEntity2(val saleDate: Any) {
  override fun toString(): String = "OnSaleEntity(saleDate=$saleDate)"
}
