package com.mitenex.lightbox.ui.standard.expanded

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import components.ItemsSoldTab
import components.LabelValueRow
import inventory.InventoryTab
import inventory.report.CompositeProduct
import inventory.report.DetailsInfo
import inventory.report.InventoryInfo
import inventory.report.ItemsSoldInfo
import inventory.report.PricingInfo
import inventory.report.ProductAction
import inventory.report.ProductDetailsState
import inventory.report.ProductInfo
import inventory.report.ProductVariant
import inventory.report.SelectedOutletInventoryInfo
import inventory.report.VariantGroup

// The names the expanded product details read a details state and its parts by.

internal val ProductDetailsState.productInfo: ProductInfo get() = footer
internal val ProductDetailsState.inventoryInfo: InventoryInfo get() = inventory
internal val ProductDetailsState.pricingInfo: PricingInfo get() = header
internal val ProductDetailsState.itemsSoldInfo: ItemsSoldInfo get() = itemsSold
internal val ProductDetailsState.detailsInfo: DetailsInfo get() = pricing

/** A family's variants; null for any other product. */
internal val ProductDetailsState.variants: List<ProductVariant>?
    get() = (this as? VariantGroup)?.products?.filterIsInstance<ProductDetailsState>()

/** A composite's components; null for any other product. */
internal val ProductDetailsState.entries: List<ProductVariant>?
    get() = (this as? CompositeProduct)?.products?.filterIsInstance<ProductDetailsState>()

internal val ProductInfo.displayName: String get() = getDisplayName()
internal val ProductInfo.imageUrl: String? get() = getFirstImageUrl()

/** The selected outlet's name and level, or null when there is no selected outlet or no inventory. */
internal val InventoryInfo.outletInventory: SelectedOutletInventoryInfo? get() = selectedOutletSummary()
internal val SelectedOutletInventoryInfo.quantity: String? get() = outletInventoryLevel
internal val InventoryInfo.totalQuantity: String? get() = totalAmount()

internal val PricingInfo.price: String get() = priceRangeText()

internal val ProductAction.titleRes: Int get() = flags
internal fun ProductAction.onClick() { action.invoke() }

/**
 * One variant or component of the expanded details: its name and total inventory; tapped, it opens its inventory by
 * outlet (loading the stock on its way there) and the items it sold by outlet (loaded as the details open), and closes
 * again on the next tap.
 */
@Composable
internal fun VariantItem(variant: ProductVariant, detailsInfo: DetailsInfo, trackViews: Boolean, onInventorySelected: (String) -> Unit) {
    var open by remember { mutableStateOf(false) }
    Column {
        LabelValueRow(variant.productInfo.displayName, variant.inventoryInfo.totalQuantity ?: "-", Modifier.clickable { open = !open })
        if (open) {
            LaunchedEffect(variant.productInfo.id) { onInventorySelected(variant.productInfo.id) }
            InventoryTab(false, variant.productInfo, variant.inventoryInfo, true)
            ItemsSoldTab(true, variant.productInfo, variant.itemsSoldInfo, true)
        }
    }
}
