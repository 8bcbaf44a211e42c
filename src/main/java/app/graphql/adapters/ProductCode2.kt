/*
 * Holds one product code as a type and code string pair; toString prints both under the label
 * ProductCode.
 */
package app.graphql.adapters

data class ProductCode2(
    val type: String,
    val code: String,
){
  override fun toString(): String {
    return "ProductCode(type=$type, code=$code)"
  }
}
