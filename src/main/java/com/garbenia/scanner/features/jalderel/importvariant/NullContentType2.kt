/*
 * Accepts any value, including null, and yields null every time.
 */
package com.garbenia.scanner.features.jalderel.importvariant

object NullContentType2 : (Any?) -> Nothing? {
  override fun invoke(variant: Any?): Nothing? = null
}
