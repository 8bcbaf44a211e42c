/*
 * Serializable wrapper pairing a nullable payload of any type with a nullable version.
 */
package com.garbenia.scanner.core.shared.util

import kotlinx.serialization.Serializable

@Serializable
data class VendApiResponse<T>(var data: T?, var version: VendVersion?)
