/*
 * Content-type lambda for the transfers list that gives every item a null type.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

val transfersListItemsContentType: (Any?) -> Nothing? = { null }
