package com.garbenia.scanner.features.login.ui

/** Signed in with no outlet left to choose (none, one chosen at once, or the same user again): the login ends. */
object LoginUiStateNoOutlets : LoginUiStateActive()
