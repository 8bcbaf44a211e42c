/*
 * Groups the retailer's currency, name, tax mode and id together.
 */
package com.garbenia.scanner.features.account.data

data class RetailerInfo(
    val currencySymbol: String,
    val currencyName: String,
    val retailerName: String,
    val isTaxExclusive: Boolean,
    val retailerId: String,
)
