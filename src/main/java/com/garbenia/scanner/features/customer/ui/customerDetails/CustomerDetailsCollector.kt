/*
 * Forwards each non-null saleDetails value to onSaleChanged; collectLatest drops unfinished
 * handling once a newer sale arrives.
 */
package com.garbenia.scanner.features.customer.ui.customerDetails

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun CustomerDetailsViewModel.collectSaleDetails() = saleDetails
    .filterNotNull()
    .collectLatest(this::onSaleChanged)
