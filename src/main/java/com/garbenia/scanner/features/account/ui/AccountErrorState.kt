package com.garbenia.scanner.features.account.ui

/** Why switching the register failed; the account screen shows its error dialog while one is pending. */
enum class AccountErrorState {
    NONE,
}
