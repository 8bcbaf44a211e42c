package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.Serializable

/**
 * All three fields are nullable, so each may be null independently.
 */
@Serializable
data class ServiceFields(
    val agenda: ServiceAgendaData?,
    val action: String?,
    val item: ServiceItemData?
)
