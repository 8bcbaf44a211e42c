/*
 * Maps a list index to the content type that the given function assigns to the item at that
 * position.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview

internal class ContentTypeByIndex(private val contentType : (Any?) -> Any?, private val items : List<Any?>) : (Int) -> Any? {
	override fun invoke(index : Int): Any? {
		return contentType(items[index])
	}
}
