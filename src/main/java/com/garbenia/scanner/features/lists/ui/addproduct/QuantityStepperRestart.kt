package com.garbenia.scanner.features.lists.ui.addproduct

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import java.math.BigDecimal

/** QuantityStepper as the restart lambda (app.ui.callbacks.ComposableLambdaAdapter) calls it, composer in hand. */
fun QuantityStepper(quantity: BigDecimal, onCountChanged: (BigDecimal) -> Unit, composer: Composer?, changed: Int) =
    invokeComposable(composer) { QuantityStepper(quantity, onCountChanged) }
