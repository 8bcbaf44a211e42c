/*
 * Renders the lazy-list row for one index by passing that item and the loaded overview's picklist
 * state to ReceiveItemRow.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem

private class ReceiveItemContent(private val items : List<Any?>, private val state : OverviewState) : @Composable LazyItemScope.(Int) -> Unit {
	@Composable
	override fun LazyItemScope.invoke(index : Int) {
		// Every item must be a LocalCountLineItem, or this cast throws.
		val item = items[index] as LocalCountLineItem
		
		// The state must be Loaded whenever a row is composed, or this cast throws.
		ReceiveItemRow(
			picklistState = (state as OverviewState.Loaded).model.picklistState,
			item = item
		)
	}
}
