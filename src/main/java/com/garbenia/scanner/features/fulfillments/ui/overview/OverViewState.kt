/*
 * Maps the fulfillment load state and an optional scan event to the overview screen's entry.
 * Missing data and errors become ErrorState, and a loaded fulfillment becomes LoadedState with an
 * assignment row. Anything else becomes a no-op item.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview

import app.fulfillment.Fulfillment
import com.garbenia.scanner.core.shared.util.MessageException
import com.garbenia.scanner.core.shared.util.NullValue
import com.garbenia.scanner.core.shared.util.UnitValue
import com.garbenia.scanner.core.shared.util.ValueBase
import com.garbenia.scanner.core.shared.util.WrappedValue
import com.garbenia.scanner.features.fulfillments.ui.scan.ScanAction
import com.garbenia.scanner.features.fulfillments.ui.scan.ScanEvent

suspend fun FulfillmentOverviewViewModel.overViewState(view: ValueBase, action: ScanEvent?): OverviewNoOpEntry {
    // A MessageException uses the passed event as its error and falls back to ScanAction.loadError
    // when that event is null.
    return when (view) {
        is NullValue -> ErrorState(ScanAction.fulfillmentNotFound)
        is MessageException -> ErrorState(action ?: ScanAction.loadError)
        is UnitValue -> OverviewNoOpItem.INSTANCE
        is WrappedValue -> {
            var fulfillment = (view.value as Fulfillment)
            val userId: String = accountRepository.getUserDetails().id
            // Unassigned, assigned to the current user, or assigned to someone else
            var assignmentStatus: OverviewItem = fulfillment.assignee?.let { assignee ->
                when (assignee.id == userId) {
                    // Example: an assignee id "a" with user id "b" gives AssignedToAnotherUser
                    // with that name and email. Matching ids give OverviewEmptyItem, and no
                    // assignee gives OverviewLoadingItem.
                    false -> AssignedToAnotherUser(
                        name = assignee.displayName,
                        email = assignee.email
                    )
                    else -> OverviewEmptyItem.INSTANCE
                }
            } ?: OverviewLoadingItem.INSTANCE
            LoadedState(
                model = fulfillment,
                isReview = isReview,
                assignmentStatus = assignmentStatus,
                error = action
            )
        }
        else -> OverviewNoOpItem.INSTANCE
    }
}
