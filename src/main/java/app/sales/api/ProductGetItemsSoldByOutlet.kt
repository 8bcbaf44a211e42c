/*
 * Wraps the list of per-outlet item counts the query selects.
 */
package app.sales.api


data class ProductGetItemsSoldByOutlet(
    val itemsSoldByOutlet: List<ItemsSoldByOutlet>
)
