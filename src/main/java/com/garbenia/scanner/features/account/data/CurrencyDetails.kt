package com.garbenia.scanner.features.account.data

/**
 * Pairs a currency symbol with its name. Both fields are non-null.
 */
data class CurrencyDetails(
    val symbol: String,
    val name: String,
) {
    /** The symbol under the name the sell screens read it by. */
    val currencySymbol: String get() = symbol
}
