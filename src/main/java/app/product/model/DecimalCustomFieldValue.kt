package app.product.model

/**
 * The boolean value of a BooleanCustomFieldValue.
 */
data class DecimalCustomFieldValue(
    val booleanValue: Boolean,
) {
    override fun toString(): String = "OnBooleanCustomFieldValue(booleanValue=$booleanValue)"
}
