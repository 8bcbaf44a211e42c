package com.garbenia.scanner.features.receive.ui

/** The order is being loaded; the receiving screen shows its progress view. */
object ReceivingErrorState : ReceiveStateMarker()
