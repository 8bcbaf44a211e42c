/*
 * This key function returns null for every item, so it supplies no key.
 */
package com.garbenia.scanner.features.jalderel.importvariant

object VariantItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
