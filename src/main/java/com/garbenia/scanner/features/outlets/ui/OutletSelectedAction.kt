/*
 * Stores the chosen outlet id and rebuilds the list so that only entries whose outlet id matches
 * are marked selected. A null id selects the select-all entry instead.
 */
package com.garbenia.scanner.features.outlets.ui

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

class OutletSelectedAction(private val receiver: OutletSelectViewModel) : (String?) -> Unit {
    override fun invoke(id: String?) {
        receiver.currentOutletId = id

        receiver.outletItems.update {
            it.map { item ->
                when (item) {
                    is IndividualOutlet -> IndividualOutlet(item.outlet, id == item.outlet.id)

                    is Individual -> Individual(item.outlet, id == item.outlet.id)

                    is SelectAll -> SelectAll(id == null)

                    else -> item
                }
            }.toImmutableList()
        }
    }
}
