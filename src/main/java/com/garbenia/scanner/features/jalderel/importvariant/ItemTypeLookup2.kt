/*
 * Looks up the content type for the variant stored at an index.
 */
package com.garbenia.scanner.features.jalderel.importvariant

private class ItemTypeLookup2(
  private val contentType: (B2bVariant) -> Any?,
  private val items: List<B2bVariant>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType(items[index])
}
