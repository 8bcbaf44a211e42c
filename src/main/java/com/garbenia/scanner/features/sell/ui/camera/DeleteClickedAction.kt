/*
 * Removes a line item from the sale by its id, then clears the shown cart result and keeps the
 * loading flag on for two seconds before turning it off.
 */
package com.garbenia.scanner.features.sell.ui.camera

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal class DeleteClickedAction(private val viewModel: SellCameraViewModel, private val id: String) {
    suspend fun run() {
        viewModel.saleRepository.update(SaleRepositoryUpdateOp.DeleteLineItem(id))
        viewModel.isLoading.value = true
        viewModel.searchResult.value = null
        delay(2.seconds)
        viewModel.isLoading.value = false
    }
}
