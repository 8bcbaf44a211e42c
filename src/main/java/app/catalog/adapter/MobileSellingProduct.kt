/*
 * Immutable product record that implements Apollo's Fragment.Data, so it can act as GraphQL
 * fragment data. Its lists are never null, but individual inventoryLevels entries may be, and both
 * prices are optional.
 */
package app.catalog.adapter

import com.apollographql.apollo.api.Fragment

data class MobileSellingProduct(
	val deletedAt: Any?,
	val isComposite: Boolean,
	val hasInventory: Boolean,
	val hasVariants: Boolean,
	val id: String,
	val isActive: Boolean,
	val skuImages: List<SkuImage>,
	val images: List<Image2>,
	val name: String,
	val sku: String,
	val productCodes: List<ProductCode>,
	val variantName: String?,
	val variantCount: Any?,
	val variantParentID: String?,
	val priceIncludingTax: PriceIncludingTax?,
	val priceExcludingTax: PriceExcludingTax?,
	val variantOptions: List<VariantOption>,
	val inventoryLevels: List<InventoryLevel?>
) : Fragment.Data
