package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.Serializable

/**
 * Both fields are nullable, so a terminal may lack a serial or model.
 */
@Serializable
data class PaymentTerminal(
    val serialNumber: String?,
    val model: String?,
)
