/*
 * Holds one product's catalog fields, codes, optional supply price and bin locations as Apollo
 * fragment data; fromReceiveProduct returns its argument unchanged.
 */
package app.inventory

import com.apollographql.apollo.api.Fragment

data class ReceiveProductFragment(
    val id: String,
    val name: String,
    val variantName: String?,
    val sku: String,
    val isComposite: Boolean,
    val imageThumbnailURL: String?,
    val skuImageThumbnailURL: String?,
    val productCodes: List<ProductCode2>,
    val supplyPrice: SupplyPrice?,
    val binLocations: List<BinLocation>?,
) : Fragment.Data {
    companion object {
        /** A catalog search result is already the product's fragment. */
        fun fromReceiveProduct(product: ReceiveProductFragment): ReceiveProductFragment = product
    }
}
