/*
 * Holds a variant group's details as a ProductDetailsState, adding a products list, a nullable
 * selectedVariant and a nullable entryType that no override exposes; those are reached through the
 * data-class properties.
 */
package inventory.report

import com.mitenex.lightbox.data.domain.EntryType

data class VariantGroup(
    val productInfo: ProductInfo,
    val pricingInfo: PricingInfo,
    val inventoryInfo: InventoryInfo,
    val detailsInfo: DetailsInfo,
    val customFieldSections: LinkedHashMap<String, Any>,
    val links: ArrayList<Any>,
    val itemsSoldInfo: ItemsSoldInfo,
    val products: List<Any>,
    val selectedVariant: String?,
    val entryType: EntryType?
) : ProductDetailsState() {

    /**
     * Properties come back in the insertion order of the LinkedHashMap.
     */
    override fun getProperties(): Map<String, Any> = customFieldSections

    override fun getPricing(): DetailsInfo = detailsInfo

    override fun getInventory(): InventoryInfo = inventoryInfo

    override fun getItemsSold(): ItemsSoldInfo = itemsSoldInfo

    override fun getTabs(): List<Any> = links

    override fun getHeader(): PricingInfo = pricingInfo

    override fun getFooter(): ProductInfo = productInfo

}
