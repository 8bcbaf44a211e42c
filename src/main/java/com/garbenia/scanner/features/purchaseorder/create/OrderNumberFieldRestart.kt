package com.garbenia.scanner.features.purchaseorder.create

import androidx.compose.runtime.Composer
import com.garbenia.scanner.core.shared.util.StringInput

/** The order number field as the restart lambda (app.ui.callbacks.ComposableLambdaAdapter) calls it (OrderNumberFields). */
fun OrderNumberField(input: StringInput, onOrderNumberUpdated: Function1<*, *>, composer: Composer?, changed: Int) =
    OrderNumberFields.OrderNumberField(input, onOrderNumberUpdated, composer, changed)
