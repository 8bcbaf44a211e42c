package com.garbenia.scanner.features.receive.ui

/** The dialog the receiving screen shows over its list; none while the model's value is null. */
sealed class ReceivingDialogState

/** A scanned code belongs to a composite product, whose parts are received instead. */
object LoadingState : ReceivingDialogState()

/** A scanned code matches no line of the order. */
object ConfirmState : ReceivingDialogState() {
    /** The confirmation is over: no dialog. */
    object Cleared
}

/** The counts were taken and the receiving is done. */
object CompletedState : ReceivingDialogState()

/** The counts could not all be taken; the receiving stays incomplete. */
object ErrorState : ReceivingDialogState()
