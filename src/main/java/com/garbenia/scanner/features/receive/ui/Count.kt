package com.garbenia.scanner.features.receive.ui

import androidx.compose.runtime.mutableStateOf

data class Count(val receivingFragment: ReceiveOrder, val lineItems: List<LocalCountLineItem>, val isJustReceive: Boolean) : ReceiveStateMarker() {
    /**
     * Seeded from the order's summary. Compose recomposes readers when it is reassigned.
     */
    val countState = mutableStateOf<ItemListState>(receivingFragment.getSummary())
}
