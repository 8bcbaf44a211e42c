package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import kotlinx.collections.immutable.ImmutableList

/** TransferProductLineItems as the restart lambda (app.ui.callbacks.ComposableLambdaAdapter) calls it, composer in hand. */
fun TransferProductLineItems(products: ImmutableList<LocalCountLineItem>, viewModel: EditTransferViewModel, composer: Composer?, changed: Int) =
    invokeComposable(composer) { TransferProductLineItems(products, viewModel) }
