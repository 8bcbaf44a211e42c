package com.garbenia.scanner

/** The close-or-return callback (ActivityCloseAction) under the name the main graph builder uses. */
typealias AppNavCallback = ActivityCloseAction
