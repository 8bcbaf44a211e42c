package app.product.model

/**
 * The product a ProductCustomFieldValue points at; null when it has none.
 */
data class ListCustomFieldValue(
    val product: Product2?,
) {
    override fun toString(): String = "OnProductCustomFieldValue(product=$product)"
}
