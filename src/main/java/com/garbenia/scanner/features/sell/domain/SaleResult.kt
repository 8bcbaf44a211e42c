package com.garbenia.scanner.features.sell.domain

/** The sale as the sell flow's state updates rebuild it: Sale over its mutable SaleDraft (toMutable = toBuilder). */
typealias SaleResult = Sale
