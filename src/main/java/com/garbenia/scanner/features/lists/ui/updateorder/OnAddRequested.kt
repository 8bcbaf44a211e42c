/*
 * Submits the screen: marks it loading, runs the edits and the additions side by side, then
 * records either failure or completion with a count of changed lines.
 */
package com.garbenia.scanner.features.lists.ui.updateorder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import app.graphql.response.SuccessResult

internal suspend fun UpdateOrderViewModel.onAddRequested(scope: CoroutineScope) {
    state.update {
        it.copy(submitState = UpdateOrderSubmitState.Loading)
    }
    // Both jobs start before either is awaited, so they run at the same time.
    val responses = listOf(
        scope.async { updateExistingItems() },
        scope.async { addNewItems() },
    )
    // Awaits the jobs in order and stops at the first one that did not succeed
    val hasErrors = responses.any { it.await() !is SuccessResult<*> }
    if (hasErrors) {
        state.update {
            it.copy(submitState = UpdateOrderSubmitState.Failed)
        }
    } else {
        state.update {
            // With 2 new products and 2 of 3 existing ones selected, the count is 4.
            val updatedCount =
                state.value.newProducts.size + state.value.existingProducts.filter { it.selected }.size
            it.copy(
                submitState = Completed(
                    count = updatedCount,
                    orderNumber = orderNumber,
                )
            )
        }
    }
}
