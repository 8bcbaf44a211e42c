/*
 * Pairs a register ID with the ID of its outlet.
 */
package com.garbenia.scanner.features.sell.domain

data class OutletRegister(
    val registerId: String,
    val outletId: String
)
