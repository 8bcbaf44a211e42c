/*
 * Derives several streams from one upstream flow. collect wraps the downstream collector in one of
 * nine collector classes picked by flowKind, then collects the upstream flow through that wrapper,
 * which receives each upstream value and decides what reaches the downstream collector. flowKind
 * is fixed at construction, so one instance always produces the same kind of stream. Each call to
 * collect starts a fresh collection of the upstream flow rather than sharing an earlier one.
 */
package com.garbenia.scanner.features.account;


import com.garbenia.scanner.features.account.ui.AccountIdMapCollector;
import com.garbenia.scanner.features.fulfillments.ui.tabs.StockTransferPermissionCollector;
import com.garbenia.scanner.features.fulfillments.ui.transfers.PermissionFilterCollector;
import com.garbenia.scanner.features.products.ui.AddProductPermissionCollector;
import com.garbenia.scanner.features.products.ui.FirstWordCollector;
import com.garbenia.scanner.features.receive.ui.TransferPermissionCollector;
import com.garbenia.scanner.features.receive.ui.list.PurchaseOrderPermissionCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DataStoreFlow implements Flow {
    public final int flowKind;
    public final Flow dataStore;

    public DataStoreFlow(Flow dataStore, int flowKind) {
        this.flowKind = flowKind;
        this.dataStore = dataStore;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Kinds 0 to 7 each pick their own collector; any other value, including 8 or a negative
        // number, falls to the default branch and uses PurchaseOrderPermissionCollector. For
        // example, flowKind 3 wraps the downstream collector in StockTransferPermissionCollector.
        switch (this.flowKind) {
            case 0: {
                AccountDisplayCollector collector = new AccountDisplayCollector(flowCollector);
                Object result = this.dataStore.collect(collector, continuation);
                // If the upstream collect suspended, it returns the COROUTINE_SUSPENDED marker,
                // which must be passed back unchanged so the caller suspends too. Any other result
                // means collection finished, and Unit is returned instead. Every branch repeats
                // this step.
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 1: {
                AccountIdMapCollector collector = new AccountIdMapCollector(flowCollector);
                Object result = this.dataStore.collect(collector, continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 2: {
                com.garbenia.scanner.features.count.ui.PermissionFlowCollector collector = new com.garbenia.scanner.features.count.ui.PermissionFlowCollector(flowCollector);
                Object result = this.dataStore.collect(collector, continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 3: {
                StockTransferPermissionCollector collector = new StockTransferPermissionCollector(flowCollector);
                Object result = this.dataStore.collect(collector, continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 4: {
                PermissionFilterCollector collector = new PermissionFilterCollector(flowCollector);
                Object result = this.dataStore.collect(collector, continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 5: {
                AddProductPermissionCollector collector = new AddProductPermissionCollector(flowCollector);
                Object result = this.dataStore.collect(collector, continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 6: {
                FirstWordCollector collector = new FirstWordCollector(flowCollector);
                Object result = this.dataStore.collect(collector, continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 7: {
                TransferPermissionCollector collector = new TransferPermissionCollector(flowCollector);
                Object result = this.dataStore.collect(collector, continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            default: {
                PurchaseOrderPermissionCollector collector = new PurchaseOrderPermissionCollector(flowCollector);
                Object result = this.dataStore.collect(collector, continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
        }
    }
}
