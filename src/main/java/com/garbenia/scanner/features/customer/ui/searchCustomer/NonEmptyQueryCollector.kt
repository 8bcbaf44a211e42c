/*
 * Wraps a collector and forwards each string to it, dropping any string that is empty.
 */
package com.garbenia.scanner.features.customer.ui.searchCustomer

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyQueryCollector(
    val downstream: FlowCollector<String>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.length > 0) {
            downstream.emit(value)
        }
    }
}
