/*
 * Groups six nullable payment fields, including a list of PaymentTag, and leaves their encoding
 * and decoding to PaymentEmvSerializer.
 */
package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.Serializable

@Serializable(with = PaymentEmvSerializer::class)
data class PaymentEmv(
    val aid: String?,
    val applicationLabel: String?,
    val cryptogramType: String?,
    val cryptogram: String?,
    val pinVerified: Boolean?,
    val tags: List<PaymentTag>?
)
