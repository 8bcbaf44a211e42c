/*
 * Forwards only the username of each UserDetails to a downstream String? collector, and suspends
 * until that emit returns.
 */
package com.garbenia.scanner.features.account.ui

import kotlinx.coroutines.flow.FlowCollector
import app.proto.user.UserDetails as UserAccount

class AccountIdMapCollector(val downstream: FlowCollector<String?>) : FlowCollector<UserAccount> {
    override suspend fun emit(value: UserAccount) {
        downstream.emit(value.username)
    }
}
