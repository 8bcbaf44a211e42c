package inventory.count

/**
 * Data-class equality compares all three fields, so a differing sku makes products unequal.
 */
data class UioProduct(
    val productId: String,
    val productName: String,
    val sku: String,
)
