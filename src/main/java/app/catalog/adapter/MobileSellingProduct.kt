package app.catalog.adapter

/**
 * Price wrappers and variant fields are nullable; the lists are non-null ArrayLists but may be
 * empty, and deletedAt and variantCount are untyped.
 */
data class MobileSellingProduct(
	val deletedAt: Any?,
	val isComposite: Boolean,
	val hasInventory: Boolean,
	val hasVariants: Boolean,
	val id: String,
	val isActive: Boolean,
	val skuImages: ArrayList<SkuImage>,
	val images: ArrayList<Any>,
	val name: String,
	val sku: String,
	val productCodes: ArrayList<ProductCode>,
	val variantName: String?,
	val variantCount: Any?,
	val variantParentID: String?,
	val priceIncludingTax: PriceIncludingTax?,
	val priceExcludingTax: PriceExcludingTax?,
	val variantOptions: ArrayList<VariantOption>,
	val inventoryLevels: ArrayList<InventoryLevel>
) : app.catalog.adapter.Data
