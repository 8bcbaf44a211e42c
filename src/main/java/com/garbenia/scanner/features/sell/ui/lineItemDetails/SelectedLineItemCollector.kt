/*
 * Maps each emitted sale to the calculated line item whose id matches the view model's selected
 * line, forwarding null when the sale, its calculation or a matching item is missing.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

import com.garbenia.scanner.features.sell.domain.CalculatedSale
import com.garbenia.scanner.features.sell.domain.Sale
import kotlinx.coroutines.flow.FlowCollector

class SelectedLineItemCollector(
    private val downstream: FlowCollector<CalculatedSale.CalculatedLineItem?>,
    private val viewModel: LineItemDetailsViewModel,
) : FlowCollector<Sale?> {
    override suspend fun emit(value: Sale?) {
        val lineItem = value?.calculatedSale?.items?.firstOrNull { it.id == viewModel.lineItemId }
        downstream.emit(lineItem)
    }
}
