/*
 * Layout state that pairs a line item with its pricing form.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

import com.garbenia.scanner.features.sell.domain.LineItem

data class Loaded(
    val lineItem: LineItem,
    val pricingFormState: PricingFormState,
) : LineItemDetailsLayout()
