/*
 * Adapts a key function of index and item into one that takes only the index.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

private class ItemKeyLambda(
  private val key: (Int, Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    return key.invoke(index, items[index])
  }
}
