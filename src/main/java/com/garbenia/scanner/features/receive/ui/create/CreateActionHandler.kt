/*
 * Turns a picked item into a selection callback plus a call to a() on an optional keyboard
 * controller, all as one (Any?) -> Unit. The constructor used decides kind: passing the controller
 * first gives 1, passing onSelect first gives 0.
 */
package com.garbenia.scanner.features.receive.ui.create

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.a
import app.consignments.model.Consignment
import skucode.SkuCode

class CreateActionHandler private constructor(
    val kind: Int,
    val onDismiss: SoftwareKeyboardController?,
    val onSelect: (Any?) -> Unit,
) : (Any?) -> Unit {

    constructor(onDismiss: SoftwareKeyboardController?, onSelect: (Any?) -> Unit) : this(1, onDismiss, onSelect)

    constructor(onSelect: (Any?) -> Unit, onDismiss: SoftwareKeyboardController?) : this(0, onDismiss, onSelect)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Throws if p1 is null or not a Consignment, and only its id reaches onSelect,
                // before a() runs.
                val consignment = p1 as Consignment
                onSelect(consignment.id)
                val dismiss = onDismiss
                if (dismiss != null) {
                    (dismiss as SoftwareKeyboardController).a()
                }
            }
            else -> {
                // Here a() runs before onSelect, the reverse of the kind 0 order.
                val supplier = p1 as SkuCode
                val dismiss = onDismiss
                if (dismiss != null) {
                    (dismiss as SoftwareKeyboardController).a()
                }
                onSelect(supplier)
            }
        }
    }
}
