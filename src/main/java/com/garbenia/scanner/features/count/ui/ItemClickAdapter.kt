/*
 * Wraps a consignment callback as a function object that forwards each item unchanged.
 */
package com.garbenia.scanner.features.count.ui

import countmodel.ConsignmentSummary

class ItemClickAdapter(private val callback: (ConsignmentSummary) -> Unit) : (ConsignmentSummary) -> Unit {
    override fun invoke(item: ConsignmentSummary) {
        callback(item)
    }
}
