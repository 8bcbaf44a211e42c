/*
 * Event that carries a completed transfer's reference text as name.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

data class Completed(val name: String) : DraftDetailsState()
