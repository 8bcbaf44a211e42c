package com.garbenia.scanner.features.sell.ui

/** No sale action (tax removal, note) is under way. */
data object Idle : SellCallbacks
