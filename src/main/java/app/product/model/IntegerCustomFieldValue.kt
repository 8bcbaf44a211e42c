/*
 * Wraps an untyped integer custom-field value, printed as OnIntegerCustomFieldValue.
 */
package app.product.model

data class IntegerCustomFieldValue (
    val integerValue: Any,
) {
    override fun toString(): String = "OnIntegerCustomFieldValue(integerValue=$integerValue)"
}
