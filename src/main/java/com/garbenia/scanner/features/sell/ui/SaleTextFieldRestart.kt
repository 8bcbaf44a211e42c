package com.garbenia.scanner.features.sell.ui

import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** SaleTextField as the restart lambda (app.ui.callbacks.ComposableLambdaAdapter) calls it, composer in hand. */
fun SaleTextField(value: String, onValueChange: (String) -> Unit, composer: Composer?, changed: Int) =
    invokeComposable(composer) { SaleTextField(value, onValueChange) }
