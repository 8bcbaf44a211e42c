package com.garbenia.scanner.features.products.ui

import com.garbenia.scanner.features.account.data.UserPreferences
import kotlinx.coroutines.flow.FlowCollector

/** Collects [UserPreferences] into the negation of its hasDismissedSearchFeedback value. */
class NegatingCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<UserPreferences> {
    /**
     * Emits true until the user has dismissed search feedback, then false.
     */
    override suspend fun emit(value: UserPreferences) {
        downstream.emit(!value.hasDismissedSearchFeedback)
    }
}
