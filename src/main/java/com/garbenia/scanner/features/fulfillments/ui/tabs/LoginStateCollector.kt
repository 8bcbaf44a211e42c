/*
 * Turns a stream of login states into a Boolean stream, passing true to the wrapped collector only
 * when the emitted state is LoggedIn.
 */
package com.garbenia.scanner.features.fulfillments.ui.tabs

import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.login.data.local.LoginLocalError
import kotlinx.coroutines.flow.FlowCollector

class LoginStateCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<LoginLocalError> {
    override suspend fun emit(value: LoginLocalError) {
        downstream.emit(value is LoggedIn)
    }
}
