/*
 * Holds one composite component's details as a ProductDetailsState; each override returns one
 * constructor field as is, without computing anything.
 */
package inventory.report

data class CompositeComponentProduct(
    val productInfo: ProductInfo,
    val inventoryInfo: InventoryInfo,
    val pricingInfo: PricingInfo,
    val detailsInfo: DetailsInfo,
    val itemsSoldInfo: ItemsSoldInfo,
    val customFieldSections: Map<String, Any>,
    val links: List<Any>,
    val quantity: String,
) : ProductDetailsState() {

    override fun getProperties(): Map<String, Any> = customFieldSections

    /**
     * Pricing is served from detailsInfo rather than pricingInfo; pricingInfo is what getHeader
     * returns instead.
     */
    override fun getPricing(): DetailsInfo = detailsInfo

    override fun getInventory(): InventoryInfo = inventoryInfo

    override fun getItemsSold(): ItemsSoldInfo = itemsSoldInfo

    override fun getTabs(): List<Any> = links

    override fun getHeader(): PricingInfo = pricingInfo

    override fun getFooter(): ProductInfo = productInfo

}
