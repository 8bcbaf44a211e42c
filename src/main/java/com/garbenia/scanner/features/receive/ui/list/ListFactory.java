/*
 * Creates a data source from the view model's apolloClient and outletId each time it is invoked:
 * variant 0 yields a PurchaseOrderListDataSource, and any other variant a TransfersListDataSource.
 */
package com.garbenia.scanner.features.receive.ui.list;

import kotlin.jvm.functions.Function0;

public final class ListFactory implements Function0 {
    // Selects which data source is created.
    public final int variant;
    public final ListReceiveInventoryViewModel source;

    public ListFactory(ListReceiveInventoryViewModel listReceiveInventoryViewModel, int i) {
        this.variant = i;
        this.source = listReceiveInventoryViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ListReceiveInventoryViewModel listReceiveInventoryViewModel = this.source;
                // The view model's fields are read on each invoke rather than at construction, and
                // every call returns a new instance.
                return new PurchaseOrderListDataSource(listReceiveInventoryViewModel.apolloClient, listReceiveInventoryViewModel.outletId);
            default:
                ListReceiveInventoryViewModel listReceiveInventoryViewModel2 = this.source;
                return new TransfersListDataSource(listReceiveInventoryViewModel2.apolloClient, listReceiveInventoryViewModel2.outletId);
        }
    }
}
