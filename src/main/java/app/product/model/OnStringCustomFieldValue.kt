/*
 * Data holder wrapping one non-null string, stringValue, with generated equality.
 */
package app.product.model

data class OnStringCustomFieldValue(
    val stringValue: String
)
