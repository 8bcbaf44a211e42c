/*
 * Wraps a found ReceiveProductFragment; its string form reads Success(product=…).
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import app.inventory.ReceiveProductFragment
import io.ktor.util.pipeline.h_2

internal data class ProductSuccess(val product: ReceiveProductFragment) : h_2() {
    override fun toString(): String = "Success(product=$product)"
}
