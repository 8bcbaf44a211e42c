package com.garbenia.scanner.features.addproduct.locations

/**
 * When omitted, id defaults to null and error to an empty map.
 */
data class BinLocation(
    val id: String? = null,
    val subLevels: List<BinLocationSubLevel>,
    val error: Map<String, String> = emptyMap()
)
