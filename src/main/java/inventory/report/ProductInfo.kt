package inventory.report

import com.google.common.util.concurrent.c_2

data class ProductInfo(
    val productNameValue: String,
    val variantName: String?,
    val variantParentId: String?,
    val hasVariants: Boolean,
    val images: ArrayList<ImageSize>,
    val isComposite: Boolean,
    val customFieldValues: ArrayList<Any>,
    val productId: String,
    val subtitleContent: c_2,
    val sku: String,
) {
    /** The product's name, as the details rows read it. */
    val name: String get() = productNameValue

    /** The product's id, as the details views and the view model read it. */
    val id: String get() = productId

    // Drops the leading segment of a " / "-separated variant name; falls back to the product name.
    fun getDisplayName(): String {
        // For example, "Shirt / Red / M" becomes "Red / M"; a null variant name falls back to
        // productNameValue.
        return variantName?.let { name ->
            val levels = name.split(" / ").drop(1)
            // A name without the separator leaves nothing after drop(1), so it is kept whole.
            if (levels.isNotEmpty()){
                levels.joinToString(" / ")
            } else name
        } ?: productNameValue
    }

    fun getFirstImageUrl(): String? {
        // Null when the image list is empty.
        return images.firstOrNull()?.thumb
    }
}
