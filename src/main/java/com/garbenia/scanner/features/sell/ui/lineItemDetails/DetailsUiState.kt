package com.garbenia.scanner.features.sell.ui.lineItemDetails

import com.garbenia.scanner.features.sell.domain.LineItem

/**
 * What the line item details body (LineItemDetailsContent) draws: Loading until the sale holds the line, then
 * Loaded with the line and its editable pricing form (the shape of [Loaded], under the name that body reads).
 */
sealed interface DetailsUiState {
    data object Loading : DetailsUiState

    data class Loaded(val lineItem: LineItem, val pricingFormState: PricingFormState) : DetailsUiState
}
