/*
 * Holds a product summary as built by ScannerProductSummaryAdapter.read. The nullable properties
 * are exactly the fields read accepts as absent; the rest are required.
 */
package app.graphql.adapters

import l2.P_2

data class ScannerProductSummary(

    val deletedAt: Any?,

    val isComposite: Boolean,

    val hasInventory: Boolean,

    val hasVariants: Boolean,

    val id: String,

    val isActive: Boolean,

    val imageThumbnailURL: String?,

    val skuImageThumbnailURL: String?,

    val name: String,

    val sku: String,

    val productCodes: ArrayList<ProductCode2>,

    val variantName: String?,

    val variantParentID: String?,

    val supplyPrice: SupplyPrice?,
): P_2
