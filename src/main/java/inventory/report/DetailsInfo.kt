/*
 * Groups a product's suppliers, brand name, description, category and tag list.
 */
package inventory.report

data class DetailsInfo(
    val suppliers: ArrayList<SupplierInfo>,
    val brandName: String,
    val description: String,
    val productCategory: String,
    val tags: ArrayList<String>,
)
