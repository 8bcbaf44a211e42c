package inventory.report

data class VariantProduct(
    val productInfo: ProductInfo,
    val inventoryInfo: InventoryInfo,
    val pricingInfo: PricingInfo,
    val detailsInfo: DetailsInfo,
    val customFieldSections: LinkedHashMap<String, StringField>,
    val links: List<TabLabel>,
    val itemsSoldInfo: ItemsSoldInfo,
) : CatalogProductDetails() {
    override val properties get() = customFieldSections
    /**
     * Base-class slots map crosswise here: pricing returns detailsInfo, header returns pricingInfo
     * and footer returns productInfo.
     */
    override val pricing get() = detailsInfo
    override val inventory get() = inventoryInfo
    override val itemsSold get() = itemsSoldInfo
    override val tabs get() = links
    override val header get() = pricingInfo
    override val footer get() = productInfo
}
