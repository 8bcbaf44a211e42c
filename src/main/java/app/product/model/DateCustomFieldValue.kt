/*
 * Wraps an untyped date custom-field value; toString labels it OnDateCustomFieldValue.
 */
package app.product.model

data class DateCustomFieldValue (
    val dateValue: Any,
) {
    override fun toString(): String = "OnDateCustomFieldValue(dateValue=$dateValue)"
}
