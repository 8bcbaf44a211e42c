/*
 * Sends the transfer only when the local copy still matches the remote one, and otherwise reloads
 * it; either way the submitting flag is cleared at the end.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import app.analytics.AnalyticsLogger
import kotlinx.coroutines.flow.update
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult

suspend fun PackingViewModel.markTransferAsSent(onMarkAsSent: (String) -> Unit): Unit {
    if (isLocalTransferMatchingRemote()) {
        val result = transfersRepository.sendStockTransfer(transferId)
        when (result) {
            is ApiLoading -> Unit
            is GraphQlError -> {
                reportError(SaleResult.MARK_SENT_FAILED)
            }
            is SuccessResult -> {
                AnalyticsLogger.logEvent(analyticsLogger, PackingAnalyticsEvent.MARK_TRANSFER_SENT)
                // The id passed to the callback comes from the count UI state, so that must be the
                // current action state here or the cast throws.
                onMarkAsSent((actionState.value as TransferPackInfoUiState.Count).transfer.id)
                localCountRepository.removeForConsignment(transferId, productIds = stockTransfer.items.map { it.productId })
            }
        }
    } else {
        loadStockTransfer(isRefresh = true)
    }
    summaryState.update { it.copy(isSubmitting = false) }
}
