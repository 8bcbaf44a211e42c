package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import java.math.BigDecimal

/**
 * OrderedQuantityField as the restart lambda (app.ui.callbacks.ComposableLambdaAdapter) calls it: the handler
 * (TransferActionHandler, its storing kind) takes each quantity entered.
 */
fun orderedQuantityField(onOrderedQuantityChanged: TransferActionHandler, modifier: Modifier, composer: Composer?, changed: Int) =
    invokeComposable(composer) { OrderedQuantityField({ quantity: BigDecimal -> onOrderedQuantityChanged(quantity) }, modifier) }
