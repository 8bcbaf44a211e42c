/*
 * Carries the product ID and the bin location ID, both non-null strings.
 */
package api.schema

data class RemoveProductFromBinLocationInput(
  val productID: String,
  val binLocationID: String,
)
