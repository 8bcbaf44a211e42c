/*
 * Serializable wrapper holding a list of consignment items together with a VendVersion value.
 */
package com.garbenia.scanner.features.consignments.base.data.remote.model

import com.garbenia.scanner.core.shared.util.VendVersion
import kotlinx.serialization.Serializable

@Serializable
data class ConsignmentItemsResponse(
    val data: List<ConsignmentItemDto>,
    val version: VendVersion,
)
