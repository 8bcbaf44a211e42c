/*
 * Holds a composite product's details, including its products list, as a ProductDetailsState;
 * every override returns one constructor field as is, and equality and copy come from the data
 * class over all eight fields.
 */
package inventory.report

data class CompositeProduct(
    val productInfo: ProductInfo,
    val pricingInfo: PricingInfo,
    val inventoryInfo: InventoryInfo,
    val detailsInfo: DetailsInfo,
    val itemsSoldInfo: ItemsSoldInfo,
    val customFieldSections: LinkedHashMap<String, Any>,
    val links: ArrayList<Any>,
    val products: List<Any>
) : ProductDetailsState() {

    /**
     * customFieldSections is a LinkedHashMap, so properties iterate in insertion order.
     */
    override fun getProperties(): Map<String, Any> = customFieldSections

    override fun getPricing(): DetailsInfo = detailsInfo

    override fun getInventory(): InventoryInfo = inventoryInfo

    override fun getItemsSold(): ItemsSoldInfo = itemsSoldInfo

    override fun getTabs(): List<Any> = links

    override fun getHeader(): PricingInfo = pricingInfo

    override fun getFooter(): ProductInfo = productInfo

}
