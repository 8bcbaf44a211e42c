/*
 * Count mode whose reset and checked callbacks go to the fulfillment count control.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import app.ui.common.ReceivingViewHolder

data class Fulfillment(
    val onCountReset: () -> Unit,
    val onCountChecked: () -> Unit,
) : ReceivingViewHolder()
