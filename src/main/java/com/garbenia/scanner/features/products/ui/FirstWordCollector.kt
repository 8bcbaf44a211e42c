package com.garbenia.scanner.features.products.ui

import app.proto.user.UserDetails
import kotlinx.coroutines.flow.FlowCollector

/** Collects [UserDetails] into the first word of its display name. */
class FirstWordCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<UserDetails> {
    /**
     * A blank display name gives an empty string rather than failing, because split always returns
     * at least one element.
     */
    override suspend fun emit(value: UserDetails) {
        downstream.emit(value.displayName.split(" ").first())
    }
}
