/*
 * Search result row grouping variants, with the number of variant children.
 */
package domain.sell

data class VariantGroup(override val id: String, override val title: String, override val imageUrl: String?, override val sku: String, val variantChildrenCount: Int) : ProductListItem()
