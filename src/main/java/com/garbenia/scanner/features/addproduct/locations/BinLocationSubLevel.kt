/*
 * One sub-level entry: an optional id, its value and level.
 */
package com.garbenia.scanner.features.addproduct.locations

data class BinLocationSubLevel(
    val id: String?,
    val value: String,
    val level: Int
)
