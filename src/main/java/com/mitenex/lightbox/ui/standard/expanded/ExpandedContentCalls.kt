package com.mitenex.lightbox.ui.standard.expanded

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import app.compose.isDefault
import controller.ProductDetailsController
import inventory.report.DetailsInfo
import inventory.report.InventoryInfo
import inventory.report.ItemsSoldInfo
import inventory.report.PricingInfo
import inventory.report.ProductDetailsState
import inventory.report.ProductInfo

/**
 * ExpandedContentKt.kt's composables under the class name their compiled-shape callers write, Kotlin (which cannot
 * name a file facade) and Java alike; the file's own facade is ExpandedContentComposables. Each takes the composer by
 * hand; the window's host comes as it is and its views are reported when it is a [ProductDetailsController].
 */
@Suppress("UNCHECKED_CAST")
object ExpandedContentKt {
    /** The lightbox's expanded content (ExpandedContent), as the lightbox content and its restart lambda call it. */
    @JvmStatic
    fun ExpandedContent(
        changed: Int,
        state: ProductDetailsState,
        controller: Any?,
        composer: Composer,
        enabledActions: ArrayList<*>,
        onCancel: () -> Unit,
        loadItemsSold: (String) -> Unit,
        onInventorySelected: (String) -> Unit,
        showVariants: Boolean,
        showEditBanner: Boolean,
        showInventoryBanner: Boolean,
    ) = com.mitenex.lightbox.ui.standard.expanded.ExpandedContent(
        changed, state, controller, composer, enabledActions, onCancel, loadItemsSold, onInventorySelected, showVariants,
        showEditBanner, showInventoryBanner,
    )

    /** ExpandedDetails as its restart lambda (ExpandedContent.java) calls it. */
    @JvmStatic
    fun ExpandedDetails(
        inventoryInfo: InventoryInfo,
        productInfo: ProductInfo,
        pricingInfo: PricingInfo,
        itemsSoldInfo: ItemsSoldInfo,
        detailsInfo: DetailsInfo,
        hasVariants: Boolean,
        variants: List<*>?,
        entries: List<*>?,
        controller: Any?,
        trackViews: Boolean,
        onInventorySelected: (String) -> Unit,
        composer: Composer,
        changed: Int,
    ) = com.mitenex.lightbox.ui.standard.expanded.ExpandedDetails(
        inventoryInfo, productInfo, pricingInfo, itemsSoldInfo, detailsInfo, hasVariants, variants, entries, controller,
        trackViews, onInventorySelected, composer, changed,
    )

    /**
     * The product's tabs (TabContent) in compiled shape: (product, pricing, inventory, items sold, details, expanded,
     * host, track views, on inventory selected, composer, changed, defaults); defaults bit 8 leaves out items sold.
     */
    @JvmStatic
    fun TabContent(
        productInfo: ProductInfo,
        pricingInfo: PricingInfo,
        inventoryInfo: InventoryInfo,
        itemsSoldInfo: ItemsSoldInfo?,
        detailsInfo: DetailsInfo?,
        isExpanded: Boolean,
        host: Any?,
        trackViews: Boolean,
        onInventorySelected: Function1<*, *>,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        com.mitenex.lightbox.ui.standard.expanded.TabContent(
            productInfo, pricingInfo, inventoryInfo, if (isDefault(defaults, 3)) null else itemsSoldInfo, detailsInfo,
            isExpanded, host as? ProductDetailsController, trackViews, onInventorySelected as (String) -> Unit,
        )
    }

    /** The selected product's tabs at the head of the expanded list (ExpandedPanelLambda kind 0): TabContent. */
    @JvmStatic
    fun GroupedSelectedProductInfo(
        productInfo: ProductInfo,
        pricingInfo: PricingInfo,
        inventoryInfo: InventoryInfo,
        itemsSoldInfo: ItemsSoldInfo?,
        detailsInfo: DetailsInfo?,
        isExpanded: Boolean,
        host: Any?,
        trackViews: Boolean,
        onInventorySelected: Function1<*, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = TabContent(
        productInfo, pricingInfo, inventoryInfo, itemsSoldInfo, detailsInfo, isExpanded, host, trackViews,
        onInventorySelected, composer, changed, defaults,
    )
}
