package com.garbenia.scanner.features.payments.data

import kotlinx.serialization.Serializable

/**
 * lspayPaymentMethod defaults to null, so callers capturing without it may leave it out.
 */
@Serializable
data class CapturePaymentRequest(
    val amount: Long,
    val currency: String,
    val outletId: String,
    val lspayIntentId: String,
    val lspayPaymentMethod: String? = null
)
