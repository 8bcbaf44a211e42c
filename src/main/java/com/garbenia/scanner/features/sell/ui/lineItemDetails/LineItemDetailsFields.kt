package com.garbenia.scanner.features.sell.ui.lineItemDetails

/** Whether one field of the line item details screen is shown. */
class LineItemDetailsField(val isVisible: Boolean)

/** The fields of the line item details screen that depend on the layout. */
class LineItemDetailsFields(val price: LineItemDetailsField, val note: LineItemDetailsField)

/** Price and note are shown once the line is loaded, and hidden while it is loading. */
val LineItemDetailsLayout.fields: LineItemDetailsFields
    get() {
        val loaded = LineItemDetailsField(isVisible = this is PricingState.Loaded || this is Loaded)
        return LineItemDetailsFields(price = loaded, note = loaded)
    }
