/*
 * Wraps one of three parameterless actions chosen by kind: kind 0 removes the argument line item's
 * product through the view model, kind 1 hands the argument to a loosely typed function, and any
 * other kind passes it to a line-item function.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem

class EditTransferCallback(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val productId = (argument as LocalCountLineItem).productId
                (target as EditTransferViewModel).removeProduct(productId)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(argument)
            }
            else -> {
                // Any kind besides 0 and 1 lands here, so a non-line-item argument fails this
                // cast.
                @Suppress("UNCHECKED_CAST")
                (target as (LocalCountLineItem) -> Unit).invoke(argument as LocalCountLineItem)
            }
        }
    }
}
