/*
 * Maps a list index to its variant's content type; out-of-range indexes throw.
 */
package com.garbenia.scanner.features.jalderel.importvariant

private class ItemTypeLookup(
  private val contentType: (B2bVariant) -> Any?,
  private val items: List<B2bVariant>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType(items[index])
}
