/*
 * One variant attribute, held as a required name and value string pair.
 */
package api.schema

data class ProductFromLSPCVariantAttribute(
  val name: String,
  val value: String,
)
