/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.garbenia.scanner.features.jalderel.importvariant

object NullContentType : (Any?) -> Nothing? {
  override fun invoke(variant: Any?): Nothing? = null
}
