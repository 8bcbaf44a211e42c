package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.Serializable

/**
 * All fields are nullable, so an explicit null in the payload decodes without error.
 */
@Serializable
data class ServiceItemData(
    val itemDetail: DetailsData?,
    val location: String?,
) {
    @Serializable
    data class DetailsData(
        val itemId: String?,
        val itemName: String?,
        val serialNumber: String?,
        val description: String?,
        val initialCondition: String?,
    )
}
