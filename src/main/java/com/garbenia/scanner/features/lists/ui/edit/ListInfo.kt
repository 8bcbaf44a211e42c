/*
 * Holds a list's id, name and createdAt text; @JvmField gives Java a bare id field.
 */
package com.garbenia.scanner.features.lists.ui.edit

public data class ListInfo(
    @JvmField val id: Int,
    val name: String,
    val createdAt: String
)
