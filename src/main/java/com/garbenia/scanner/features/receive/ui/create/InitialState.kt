package com.garbenia.scanner.features.receive.ui.create

/** Suppliers and outlets are still loading. */
object InitialState : ClearedState()
