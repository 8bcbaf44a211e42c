package com.garbenia.scanner.features.lists.ui.updateorder

/** What kept an order from being updated: it could not be reached. */
enum class UpdateOrderErrorType { UNAVAILABLE }
