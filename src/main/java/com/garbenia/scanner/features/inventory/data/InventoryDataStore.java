/*
 * Keeps a single MutableStateFlow, selection, which holds null until something assigns a value.
 */
package com.garbenia.scanner.features.inventory.data;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class InventoryDataStore {
    public final MutableStateFlow selection = StateFlowKt.MutableStateFlow(null);
}
