/*
 * A serializable brand record from the API, in which every field may be null.
 */
package com.garbenia.scanner.features.brands.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
internal data class BrandDto(val id: String?, val name: String?, val deleted_at: String?)
