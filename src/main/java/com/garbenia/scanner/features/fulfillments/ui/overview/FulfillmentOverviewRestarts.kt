package com.garbenia.scanner.features.fulfillments.ui.overview

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import com.mitenex.apollogql.type.PicklistState

/** ReceiveItemRow as the restart lambda (app.ui.callbacks.ComposableLambdaAdapter) calls it, composer in hand. */
fun ReceiveItemRow(state: PicklistState, item: LocalCountLineItem, composer: Composer?, changed: Int) =
    invokeComposable(composer) { ReceiveItemRow(state, item) }
