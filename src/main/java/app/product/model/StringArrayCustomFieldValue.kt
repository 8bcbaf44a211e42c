/*
 * Wraps a string-array custom-field value, printed as OnStringArrayCustomFieldValue.
 */
package app.product.model

data class StringArrayCustomFieldValue (
  val stringArrayValue: List<String>,
) {
  override fun toString(): String = "OnStringArrayCustomFieldValue(stringArrayValue=$stringArrayValue)"
}
