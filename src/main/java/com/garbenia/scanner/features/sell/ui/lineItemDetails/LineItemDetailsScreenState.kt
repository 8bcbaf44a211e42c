package com.garbenia.scanner.features.sell.ui.lineItemDetails

import com.garbenia.scanner.features.sell.domain.CalculatedSale
import kotlinx.coroutines.flow.StateFlow

// The screen reads the view model's flows under these names; inside the view model the names are its
// private form flows, which the screen cannot see.

/** The pending edit as the screen shows it. */
val LineItemDetailsViewModel.pendingEdit: StateFlow<LineItemDetailsState>
    get() = pendingEditState

/** The backend's calculation of the line. */
val LineItemDetailsViewModel.pricingForm: StateFlow<CalculatedSale.CalculatedLineItem?>
    get() = calculatedLineItem
