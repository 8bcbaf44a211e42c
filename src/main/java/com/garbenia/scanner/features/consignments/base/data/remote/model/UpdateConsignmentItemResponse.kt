/*
 * Serializable model holding one nullable product_id, so null decodes without error.
 */
package com.garbenia.scanner.features.consignments.base.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateConsignmentItemResponse(val product_id: String?)
