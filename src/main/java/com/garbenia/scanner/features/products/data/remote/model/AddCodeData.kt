/*
 * Serializable pairing of a product code with its type string.
 */
package com.garbenia.scanner.features.products.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class AddCodeData(val code: String, val type: String)
