/*
 * Turns a per-variant content-type function into an index lookup over the same list.
 */
package com.garbenia.scanner.features.jalderel.importvariant

class VariantItemContentType(
    private val contentType: (B2bVariant) -> Any?,
    private val items: List<B2bVariant>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
