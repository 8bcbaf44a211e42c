/*
 * Bundles one variant's product, inventory, pricing, details, custom fields, tab links and
 * items-sold info, and serves each through the product-details state accessors.
 */
package inventory.report

data class VariantProduct(
    val productInfo: ProductInfo,
    val inventoryInfo: InventoryInfo,
    val pricingInfo: PricingInfo,
    val detailsInfo: DetailsInfo,
    val customFieldSections: LinkedHashMap<String, StringField>,
    val links: List<TabLabel>,
    val itemsSoldInfo: ItemsSoldInfo,
) : ProductDetailsState() {
    override fun getProperties(): Map<String, Any> = customFieldSections
    /**
     * getPricing returns the details info, while the pricing info comes from getHeader and the
     * product info from getFooter.
     */
    override fun getPricing(): DetailsInfo = detailsInfo
    override fun getInventory(): InventoryInfo = inventoryInfo
    override fun getItemsSold(): ItemsSoldInfo = itemsSoldInfo
    override fun getTabs(): List<Any> = links
    override fun getHeader(): PricingInfo = pricingInfo
    override fun getFooter(): ProductInfo = productInfo
}
