/*
 * Pairs a code with its type; toString labels it ProductCode.
 */
package app.graphql.adapters

data class ProductCode3(
  val type: String,
  val code: String
) {
  override fun toString(): String = "ProductCode(type=$type, code=$code)"
}
