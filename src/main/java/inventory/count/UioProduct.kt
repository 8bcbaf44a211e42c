package inventory.count

/**
 * Data-class equality compares all three fields, so a differing sku makes products unequal.
 */
data class UioProduct(
    val productId: String,
    val productName: String,
    val sku: String,
) {
    /** The product's name, as the count rows read it. */
    val name: String get() = productName
}
