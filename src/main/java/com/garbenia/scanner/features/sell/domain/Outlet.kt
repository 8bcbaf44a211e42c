/*
 * Holds an outlet's id, name, currency and symbol, plus optional attributes.
 */
package com.garbenia.scanner.features.sell.domain

data class Outlet(
    val id: String,
    val name: String,
    val currency: String,
    val currencySymbol: String,
    val attributes: OutletAttributes?
)
