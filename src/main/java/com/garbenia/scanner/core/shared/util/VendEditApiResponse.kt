package com.garbenia.scanner.core.shared.util

import kotlinx.serialization.Serializable

/**
 * Wrapper for Vend Edit endpoint responses.
 */
@Serializable
data class VendEditApiResponse<T>(var data: T?)
