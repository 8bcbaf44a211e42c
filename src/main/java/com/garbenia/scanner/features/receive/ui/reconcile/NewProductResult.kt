/*
 * Pairs a picked catalog product with the new SKU to add.
 */
package com.garbenia.scanner.features.receive.ui.reconcile

import app.inventory.ReceiveProductFragment

data class NewProductResult(
    val product: ReceiveProductFragment,
    val newSku: String,
) : ReconcileAction
