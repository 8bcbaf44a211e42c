package com.garbenia.scanner.features.receive.ui

/** The order could not be loaded or has no lines; the receiving screen leaves. */
object ReceivingEmptyState : ReceiveStateMarker()
