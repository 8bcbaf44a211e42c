package app.products

/**
 * Data of the CompositeProduct query: the product (null when the id is unknown), the outlets and
 * the custom fields shown in the UI.
 */
data class ProductWithOutlets(
    val product: ProductModel?,
    val outlets: OutletsModel?,
    val customFields: List<ProductOutletModel>,
) : com.apollographql.apollo.api.Query.Data {
    override fun toString(): String = "Data(product=$product, outlets=$outlets, customFields=$customFields)"
}
