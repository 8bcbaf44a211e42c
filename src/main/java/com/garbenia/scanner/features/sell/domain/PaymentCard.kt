/*
 * Describes the card used for a payment; every field may be null.
 */
package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.Serializable

/**
 * Encoding goes through PaymentCardSerializer instead.
 */
@Serializable(with = PaymentCardSerializer::class)
data class PaymentCard(
    val entryMethod: String?,
    val brand: String?,
    val type: String?,
    val lastFour: String?,
    val cardholderName: String?
)
