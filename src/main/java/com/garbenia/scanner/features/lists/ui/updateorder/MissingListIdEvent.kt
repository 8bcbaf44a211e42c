package com.garbenia.scanner.features.lists.ui.updateorder

/** The update-order screen was opened without a list id. */
object MissingListIdEvent
