package com.garbenia.scanner.features.products.ui

import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.login.data.local.LoginLocalError
import kotlinx.coroutines.flow.FlowCollector

/** Collects [LoginLocalError] into a [Boolean] indicating whether the user is logged in. */
class LoggedInCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<LoginLocalError> {
    /**
     * Every state other than LoggedIn maps to false, including error states.
     */
    override suspend fun emit(value: LoginLocalError) {
        downstream.emit(value is LoggedIn)
    }
}
