/*
 * Internal count mode whose reset and checked callbacks feed the transfer pack count control.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import app.ui.common.ReceivingViewHolder

internal data class TransferPack(
    val onCountReset: () -> Unit,
    val onCountChecked: () -> Unit,
) : ReceivingViewHolder()
