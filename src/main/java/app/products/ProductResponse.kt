package app.products

/**
 * Data of the StandardProduct query: the product (null when the id is unknown), the outlets and
 * the custom fields shown in the UI.
 */
data class ProductResponse(
    val product: ProductNode?,
    val outlets: OutletsHolder?,
    val customFields: List<ProductOutletsModel>,
) : com.apollographql.apollo.api.Query.Data {
    override fun toString(): String = "Data(product=$product, outlets=$outlets, customFields=$customFields)"
}
