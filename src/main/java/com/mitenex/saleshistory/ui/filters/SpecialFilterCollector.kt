/*
 * Forwards each non-empty string downstream and drops empty ones, so blank input is never passed
 * on.
 */
package com.mitenex.saleshistory.ui.filters

import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
