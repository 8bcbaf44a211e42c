package com.garbenia.scanner.features.login.ui

/** Signed in with several outlets: the user picks one. */
object LoginUiStateMultipleOutlets : LoginUiState.MultipleOutlets()
