package app.ui.screens

import com.garbenia.scanner.core.shared.util.SpinnerInput
import com.garbenia.scanner.features.inventory.data.InventoryAdjustment
import com.garbenia.scanner.features.inventory.data.Loaded
import com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderState
import options.SelectableItem

/*
 * The names the shared screen content reads from the form and order states.
 */

/** A selector's options as the selector field lists them. */
val SpinnerInput.items: List<SelectableItem> get() = options.map { SelectableItem(it.value, it.title) }

/** The title of the option chosen, if any. */
val SpinnerInput.label: String? get() = options.firstOrNull { it.value == selectedItem }?.title

/** The order being added to, once one is chosen (its number). */
val UpdateOrderState.selectedOrder: String? get() = orderNumber.ifEmpty { null }

/** The adjust-inventory form's heading: the product's name. */
val Loaded.title: String get() = productInfo.productNameValue

/** The adjustment being edited. */
val Loaded.form: InventoryAdjustment get() = inventoryAdjustment
