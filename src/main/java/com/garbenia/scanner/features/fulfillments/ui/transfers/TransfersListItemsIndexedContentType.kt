/*
 * Turns an item-based content-type function into an index-based one by looking up items[index].
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import transfer.Transfer

fun transfersListItemsIndexedContentType(
    contentType: (Any?) -> Nothing?,
    items: List<Transfer>,
): (Int) -> Any? = { index -> contentType(items[index]) }
