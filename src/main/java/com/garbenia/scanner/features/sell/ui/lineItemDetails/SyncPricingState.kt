package com.garbenia.scanner.features.sell.ui.lineItemDetails

import com.garbenia.scanner.core.shared.util.roundToCents
import com.garbenia.scanner.features.sell.domain.Sale
import java.math.BigDecimal
import kotlinx.coroutines.flow.update

internal fun LineItemDetailsViewModel.syncPricingState(sale: Sale?) {
    // A null sale leaves the pricing state untouched.
    if (sale == null) return
    // A line item missing from the sale resets the pending edit to Empty and keeps the last
    // pricing state.
    val lineItem = sale.findLineItem(lineItemId) ?: run {
        pendingEdit.update { LineItemDetailsState.Empty }
        return
    }
    // Only a negative discount shows as a markup; a null discount does not.
    mutablePricingState.update {
        LoadedState(
            sale = lineItem,
            form = PricingFormState(
                // The override price wins over the original price when set.
                calculatedPrice = (lineItem.overridePrice ?: lineItem.originalPrice)
                    .roundToCents()?.toPlainString()
                    ?: "0.0",
                calculatedDiscount = lineItem.discount.formatAmount(),
                shouldDisplayMarkup = lineItem.discount?.let { it < BigDecimal.ZERO } == true,
            ),
        )
    }
}
