package domain.sell

/**
 * Sealed, so every subtype is known and a when over items can be exhaustive.
 */
sealed class ProductListItem {

    abstract val id: String
    abstract val title: String
    abstract val imageUrl: String?
    abstract val sku: String

    /** A variant group's number of variants, as the product rows read it (only a VariantGroup has one). */
    val count: Int get() = (this as? VariantGroup)?.variantChildrenCount ?: 0
}
