/*
 * Carries a loaded list's products with quantities, its name and creation time as a view event.
 */
package com.garbenia.scanner.features.lists.ui.view

import app.productlist.ProductWithQuantity

data class Loaded(
    val products: List<ProductWithQuantity>,
    val listName: String,
    val listCreatedAt: String,
) : ListViewEvent()
