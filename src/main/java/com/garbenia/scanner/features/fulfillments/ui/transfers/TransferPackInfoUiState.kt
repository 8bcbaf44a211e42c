package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** What the packing screen shows of a transfer, as compiled screen bodies read it: its Count once it has loaded. */
abstract class TransferPackInfoUiState : ExistingSkuEffect() {
    /** The loaded transfer being counted (StockTransferCount). */
    abstract class Count : TransferPackInfoUiState()
}

/** The packing screen's parts in compiled shape. */
object TransferComposables {
    /** One line of the packing list (TransferItemRow), as the restart lambda (app.ui.callbacks.ComposableLambdaAdapter) calls it. */
    @JvmStatic
    fun TransferItemRow(
        item: com.garbenia.scanner.features.receive.ui.LocalCountLineItem,
        packingState: PackingState,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
    ) = app.compose.invokeComposable(composer) { com.garbenia.scanner.features.fulfillments.ui.transfers.TransferItemRow(item, packingState) }

    /** The loaded transfer's content (TransferContent) as the packing screen's scaffold body calls it. */
    @JvmStatic
    fun packInfoContent(
        modifier: Modifier,
        count: TransferPackInfoUiState.Count,
        createdAt: String,
        isDesktop: Boolean,
        viewModel: PackingViewModel,
        onPick: Function2<*, *, *>?,
        onMarkAsSent: Function1<*, *>?,
        onExit: Function0<*>?,
        composer: Composer?,
        changed: Int,
    ) = invokeComposable(composer) {
        @Suppress("UNCHECKED_CAST")
        TransferContent(
            modifier,
            count as StockTransferCount,
            createdAt,
            isDesktop,
            viewModel,
            onPick as (String?, String?) -> Unit,
            onMarkAsSent as (String) -> Unit,
            { onExit?.invoke() },
        )
    }

    /** The packing dialogs as their restart lambdas (DialogContentLambda, ScreenContentLambda) call them. */
    @JvmStatic
    fun CloseDialog(viewModel: PackingViewModel, composer: Composer?, changed: Int) =
        invokeComposable(composer) { com.garbenia.scanner.features.fulfillments.ui.transfers.CloseDialog(viewModel) }

    @JvmStatic
    fun BackDialog(viewModel: PackingViewModel, composer: Composer?, changed: Int) =
        invokeComposable(composer) { com.garbenia.scanner.features.fulfillments.ui.transfers.BackDialog(viewModel) }

    @JvmStatic
    fun ExitDialog(onExit: Function0<*>, composer: Composer?, changed: Int) =
        invokeComposable(composer) { com.garbenia.scanner.features.fulfillments.ui.transfers.ExitDialog { onExit.invoke() } }
}
