/*
 * Serializable image reference whose type defaults to "s3" and whose index may be null.
 */
package com.garbenia.scanner.features.products.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class AddImageData(val bucket: String, val type: String = "s3", val location: String, val index: Int?)
