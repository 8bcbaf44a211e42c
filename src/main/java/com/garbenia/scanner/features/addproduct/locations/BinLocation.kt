package com.garbenia.scanner.features.addproduct.locations

import com.garbenia.scanner.core.shared.util.ValidationError

/**
 * When omitted, id defaults to null and errors (by level) to an empty map.
 */
data class BinLocation(
    val id: String? = null,
    val subLevels: List<BinLocationSubLevel>,
    val errors: Map<Int, ValidationError> = emptyMap()
)
