/*
 * Holds a product id and its row index, which is -1 when the product is not in the list.
 */
package com.garbenia.scanner.features.lists.ui.edit

data class ScrollAndAnimate(val productId: String, val index: Int)
