/*
 * Holds one count filter: its id, shown title and filter type.
 */
package com.garbenia.scanner.features.count.ui.create

data class CreateConsignmentFilterUio(
    val id: String,
    val title: String,
    val type: CreateConsignmentFilterType
)
