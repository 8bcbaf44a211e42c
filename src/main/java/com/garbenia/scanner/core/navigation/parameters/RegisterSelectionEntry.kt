package com.garbenia.scanner.core.navigation.parameters

/** Where the register selection was opened from: the selling flow or the account screen. */
enum class RegisterSelectionEntry { SELLING, ACCOUNT }
