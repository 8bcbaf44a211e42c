package com.garbenia.scanner.core.shared.util

// A search source's result states under the names the search resolvers use.

/** The search is running. */
typealias Loading = UnitValue

/** The search found nothing. */
typealias NoProductFound = NullValue

/** The search found the wrapped items. */
typealias WithResult = WrappedValue

/** The search failed with a message. */
typealias Error = MessageException
