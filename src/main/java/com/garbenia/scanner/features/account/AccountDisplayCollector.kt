package com.garbenia.scanner.features.account

import app.proto.user.UserDetails
import kotlinx.coroutines.flow.FlowCollector

/** Maps each stored user to the first name the account display shows (as AccountViewModel.accountState). */
class AccountDisplayCollector(private val downstream: FlowCollector<String>) : FlowCollector<UserDetails> {
    override suspend fun emit(value: UserDetails) {
        downstream.emit(value.firstName)
    }
}
