package com.garbenia.scanner.features.receive.ui

/** An error the receive scanner screen shows in a dialog until it is dismissed. */
sealed interface ReceiveError

/** Saving the received counts failed. */
data object SaveFailed : ReceiveError

/** Loading the order to receive failed. */
data object LoadFailed : ReceiveError
