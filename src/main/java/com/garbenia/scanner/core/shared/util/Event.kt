package com.garbenia.scanner.core.shared.util

/** A LiveData event handed out once, the same holder as OneShotValue. */
typealias Event<T> = OneShotValue<T>
