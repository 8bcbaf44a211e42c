package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.Serializable

/**
 * Key and value are both nullable, and nothing here rejects duplicate keys within a tag list.
 */
@Serializable
data class PaymentTag(
    val key: String?,
    val value: String?
)
