package com.garbenia.scanner.features.lists.ui.view

/**
 * Emitted only after the saved list is found; products come from its savedProducts.
 */
data class Loaded(
    val products: List<Any>,
    val listName: String,
    val listCreatedAt: String,
) : ListViewEvent()
