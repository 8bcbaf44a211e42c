/*
 * Holds an optional Price, left null when ProductSupplierAdapter finds no price key.
 */
package app.product

data class ProductSupplier(
  val price: Price?
)
