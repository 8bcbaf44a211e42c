package mapper

import app.search.SuggestResult
import domain.sell.Product
import domain.sell.ProductListItem
import domain.sell.VariantGroup

/**
 * A product suggestion as a row of the search results: a variant family's parent as its family (with the count of
 * its variants), any other product as itself, priced excluding tax when the retailer prices so ([isTaxExclusive]),
 * else including tax. Only product suggestions are mapped; callers skip the others.
 */
fun SuggestResult.toSearchResultItem(isTaxExclusive: Boolean): ProductListItem {
    val product = suggestion.onProduct!!.mobileSellingProduct
    val imageUrl = product.skuImages.firstOrNull()?.sizes?.thumb ?: product.images.firstOrNull()?.sizes?.thumb
    return if (product.hasVariants && product.variantParentID == null) {
        VariantGroup(product.id, product.name, imageUrl, product.sku, (product.variantCount as? Number)?.toInt() ?: 0)
    } else {
        Product(
            id = product.id,
            title = listOfNotNull(product.name, product.variantName).joinToString(" / "),
            imageUrl = imageUrl,
            sku = product.sku,
            isVariant = product.variantParentID != null,
            isComposite = product.isComposite,
            parentId = product.variantParentID,
            originalPrice = if (isTaxExclusive) product.priceExcludingTax?.amount else product.priceIncludingTax?.amount,
            hasInventory = product.hasInventory,
            inventoryLevels = product.inventoryLevels.mapNotNull { it?.mobileSellingInventoryLevelFragment },
            name = product.name,
            variantName = product.variantName,
        )
    }
}
