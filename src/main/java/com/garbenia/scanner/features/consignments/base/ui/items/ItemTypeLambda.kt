/*
 * Reads the item at the given index, then always returns null as its type.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

private class ItemTypeLambda(private val items: List<Any?>) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    items[index].let { null }
    return null
  }
}
