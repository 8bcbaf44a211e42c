/*
 * Pairs a picked line item with the new SKU to join to it.
 */
package com.garbenia.scanner.features.receive.ui.reconcile

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem

data class ExistingProductResult(
    val product: LocalCountLineItem,
    val newSku: String,
) : ReconcileAction
