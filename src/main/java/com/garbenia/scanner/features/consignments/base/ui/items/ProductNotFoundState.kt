package com.garbenia.scanner.features.consignments.base.ui.items

/** The look-up card's state when no product has the scanned code (the same value as [ProductNotFound]). */
typealias ProductNotFoundState = ProductNotFound
