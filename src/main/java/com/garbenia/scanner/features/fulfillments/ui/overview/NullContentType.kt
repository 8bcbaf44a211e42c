/*
 * A content-type function that ignores its item and always returns null.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview

private object NullContentType : (Any?) -> Nothing? {
	override fun invoke(p1 : Any?): Nothing? {
		return null
	}
}
