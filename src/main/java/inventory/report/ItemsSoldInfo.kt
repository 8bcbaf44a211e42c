/*
 * Wraps the list of per-outlet items-sold entries.
 */
package inventory.report

data class ItemsSoldInfo(
    val itemsSold: List<ItemsSold>,
)
