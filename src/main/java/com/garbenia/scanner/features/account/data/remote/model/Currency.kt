/*
 * Holds a currency's code and display symbol, read from serialized data.
 */
package com.garbenia.scanner.features.account.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class Currency(
    val code: String,
    val symbol: String
)
