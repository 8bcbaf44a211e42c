package com.garbenia.scanner.features.account.ui

/** The account screen's two pages: the menu and the hardware page. */
enum class AccountDestinations {
    MENU,
    HARDWARE,
}
