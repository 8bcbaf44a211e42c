/*
 * An outlet's name and id, with its inventory level as optional text.
 */
package inventory.report

data class SelectedOutletInventoryInfo(
    val outletName: String,
    val outletInventoryLevel: String?,
    val outletId: String,
)
