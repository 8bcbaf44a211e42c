/*
 * Holds a standard product's details as a ProductDetailsState with no extra fields; each override
 * passes one constructor field straight through.
 */
package inventory.report

data class StandardProduct(
    val productInfo: ProductInfo,
    val pricingInfo: PricingInfo,
    val inventoryInfo: InventoryInfo,
    val detailsInfo: DetailsInfo,
    val customFieldSections: LinkedHashMap<String, Any>,
    val links: ArrayList<Any>,
    val itemsSoldInfo: ItemsSoldInfo,
) : ProductDetailsState() {

    override fun getProperties(): Map<String, Any> = customFieldSections

    /**
     * getPricing answers with detailsInfo, while pricingInfo is what getHeader returns.
     */
    override fun getPricing(): DetailsInfo = detailsInfo

    override fun getInventory(): InventoryInfo = inventoryInfo

    override fun getItemsSold(): ItemsSoldInfo = itemsSoldInfo

    override fun getTabs(): List<Any> = links

    override fun getHeader(): PricingInfo = pricingInfo

    /**
     * The footer is the product's own ProductInfo.
     */
    override fun getFooter(): ProductInfo = productInfo

}
