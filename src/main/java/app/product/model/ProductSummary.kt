/*
 * Holds a product's fragment data as one immutable value, usable wherever Apollo expects
 * Fragment.Data.
 */
package app.product.model

import com.apollographql.apollo.api.Fragment

/**
 * Nullable fields are optional. Every list is non-null except binLocations, and inventoryLevels
 * may hold null entries. As a data class, equality and copy cover only the constructor fields, not
 * the derived suppliers.
 */
data class ProductSummary(
    val id: String,
    val name: String,
    val variantName: String?,
    val sku: String,
    val productCodes: List<ProductCode2>,
    val description: String?,
    val brand: Brand?,
    val tags: List<Tag>,
    val productType: ProductType?,
    val priceIncludingTax: PriceIncludingTax?,
    val priceExcludingTax: PriceExcludingTax?,
    val hasVariants: Boolean,
    val variantParentID: String?,
    val supplier: Supplier?,
    val images: List<Image3>,
    val skuImages: List<SkuImage>,
    val supplierCode: String?,
    val supplyPrice: SupplyPrice?,
    val hasInventory: Boolean,
    val inventoryLevels: List<InventoryLevel?>,
    val customFields: List<CustomField2>,
    val productSuppliers: List<ProductSupplier>,
    val productCategory: ProductCategory?,
    val binLocations: List<BinLocation>?
): Fragment.Data {
    /** The product's suppliers, under the name the lightbox's price range reads them by. */
    val suppliers: List<ProductSupplier> get() = productSuppliers
}
