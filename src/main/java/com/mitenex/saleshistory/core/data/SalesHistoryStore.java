/*
 * Holds the sales history items as one process-wide state flow that starts as an empty list and is
 * shared through static fields.
 */
package com.mitenex.saleshistory.core.data;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SalesHistoryStore {
    public static final SalesHistoryStore INSTANCE = new SalesHistoryStore();
    /**
     * Static, so every reader and writer shares this one flow; collectors see the empty list until
     * a new value is set.
     */
    public static final MutableStateFlow itemsFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
}
