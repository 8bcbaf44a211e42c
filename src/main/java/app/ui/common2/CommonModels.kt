package app.ui.common2

import app.inventory.ReceiveProductFragment
import inventory.count.UioProduct
import inventory.report.PricingInfo
import inventory.report.ProductInfo
import inventory.report.TabType
import java.math.BigDecimal

/*
 * The names the shared composables of this package read from the product, lightbox and count models.
 */

/** The product details tab, as the link list and its labels compare it. */
val ProductTab: TabType get() = inventory.report.ProductTab.DETAILS

/** The items-sold tab, as the link list labels compare it. */
val ItemsSoldTab: TabType get() = inventory.report.ItemsSoldTab.ITEMS_SOLD

/** A tab's own label (a custom field's name). */
val TabType.title: String get() = label

/** Supply prices are shown only with the permission to view them. */
val PricingInfo.hasPrice: Boolean get() = hasViewSupplyPricePermission

val PricingInfo.minPrice: BigDecimal get() = minimumSupplyPriceValue

val PricingInfo.maxPrice: BigDecimal get() = maximumSupplyPriceValue

/** The retail price (or range) as shown. */
val PricingInfo.priceText: String get() = priceRangeText()

val ProductInfo.imageUrl: String? get() = getFirstImageUrl()

/** The product's name as shown (a variant's own name), as the lightbox's Kotlin screens read it. */
val ProductInfo.displayName: String get() = getDisplayName()

/** The line under a product's name in a confirmation: its SKU. */
val UioProduct.description: String? get() = sku

/** A variant's own name, when it has one. */
val ReceiveProductFragment.displayName: String? get() = variantName

/** The line under a variant's name in a confirmation: its SKU. */
val ReceiveProductFragment.description: String? get() = sku
