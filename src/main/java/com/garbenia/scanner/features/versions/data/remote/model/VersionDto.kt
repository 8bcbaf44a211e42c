/*
 * kotlinx.serialization maps each of the eight nullable Long properties to a key of the same name,
 * with product_types kept as written.
 */
package com.garbenia.scanner.features.versions.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class VersionDto(
    var products: Long?,
    var consignments: Long?,
    var outlets: Long?,
    var retailer: Long?,
    var brands: Long?,
    var tags: Long?,
    var suppliers: Long?,
    var product_types: Long?
)
