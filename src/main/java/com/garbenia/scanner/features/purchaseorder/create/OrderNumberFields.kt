package com.garbenia.scanner.features.purchaseorder.create

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import com.garbenia.scanner.core.shared.util.StringInput

/** The order number field as the compiled form calls it, with its composer passed in. */
object OrderNumberFields {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun OrderNumberField(input: StringInput, onOrderNumberUpdated: Function1<*, *>, composer: Composer?, changed: Int) =
        invokeComposable(composer) { PurchaseOrderNumberInput(input, onOrderNumberUpdated as (String) -> Unit) }
}
