/*
 * Declares the adjust-inventory item action, passing its callback and a string resource id to
 * ActionWithFlags.
 */
package app.actions

import com.garbenia.scanner.R

data class AdjustInventoryItem(
    val onAdjustInventory: () -> Unit
) : ActionWithFlags(onAdjustInventory, R.string.item_action_adjust_inventory) {
    override fun toString(): String = "AdjustInventory(onAdjustInventory=$onAdjustInventory)"
}
