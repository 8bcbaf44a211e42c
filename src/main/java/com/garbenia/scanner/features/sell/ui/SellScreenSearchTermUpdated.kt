package com.garbenia.scanner.features.sell.ui

import domain.sell.SearchIdle
import domain.sell.SearchLoading
import kotlinx.coroutines.flow.update

internal class SellScreenSearchTermUpdated(private val receiver: SellViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        (receiver.saleNote).update { p0 }
        // An empty term sets SearchIdle. A non-empty term moves only SearchIdle to
        // SearchLoading and leaves other states unchanged.
        if (p0.length == 0) {
            (receiver.searchState).update { SearchIdle }
        } else {
            if ((receiver.searchState).value is SearchIdle) {
                (receiver.searchState).update { SearchLoading }
            }
        }
    }
}
