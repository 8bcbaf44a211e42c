package com.garbenia.scanner.features.sell.ui

/** The dialog the sell screen shows over the cart; none while null. */
sealed class SaleMode {
    /** Asks to confirm the chosen sale action. */
    data object Default : SaleMode()
}
