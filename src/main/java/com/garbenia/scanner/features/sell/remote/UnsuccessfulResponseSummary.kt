/*
 * Holds an HTTP-style status code and an optional error body.
 */
package com.garbenia.scanner.features.sell.remote

data class UnsuccessfulResponseSummary(
    val code: Int,
    val errorBody: String?,
)
