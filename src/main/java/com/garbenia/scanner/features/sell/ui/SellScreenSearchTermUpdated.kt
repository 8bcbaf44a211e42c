package com.garbenia.scanner.features.sell.ui

import domain.sell.SearchIdle
import domain.sell.SearchLoading
import kotlinx.coroutines.flow.update

class SellScreenSearchTermUpdated(private val receiver: SellViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        (receiver.terms).update { p0 }
        // An empty term sets SearchLoading. A non-empty term moves only SearchLoading to
        // SearchIdle and leaves other states unchanged.
        if (p0.length == 0) {
            (receiver.saleStatus).update { SearchLoading }
        } else {
            if ((receiver.saleStatus).value is SearchLoading) {
                (receiver.saleStatus).update { SearchIdle }
            }
        }
    }
}
