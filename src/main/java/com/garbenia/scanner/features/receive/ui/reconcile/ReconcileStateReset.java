/*
 * Callback that sets an AddSkuToProductViewModel's status flow back to
 * ReconcileInitialState.INSTANCE when invoked. Both variant branches run the same reset, so the
 * variant does not change the result.
 */
package com.garbenia.scanner.features.receive.ui.reconcile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ReconcileStateReset implements Function0 {
    public final int variant;
    public final AddSkuToProductViewModel viewModel;

    public ReconcileStateReset(AddSkuToProductViewModel addSkuToProductViewModel, int i) {
        this.variant = i;
        this.viewModel = addSkuToProductViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AddSkuToProductViewModel addSkuToProductViewModel = this.viewModel;
                MutableStateFlow stateFlow;
                Object value;
                // Reads the current value, then retries compareAndSet until it succeeds. If
                // another writer changes status between the read and the swap, the swap fails and
                // the loop reads again. The call returns only after the initial state has been
                // written.
                do {
                    stateFlow = addSkuToProductViewModel.status;
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, ReconcileInitialState.INSTANCE));
                return Unit.INSTANCE;
            default:
                AddSkuToProductViewModel addSkuToProductViewModel2 = this.viewModel;
                MutableStateFlow stateFlow2;
                Object value2;
                do {
                    stateFlow2 = addSkuToProductViewModel2.status;
                    value2 = stateFlow2.getValue();
                } while (!stateFlow2.compareAndSet(value2, ReconcileInitialState.INSTANCE));
                return Unit.INSTANCE;
        }
    }
}
