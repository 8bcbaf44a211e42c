/*
 * Dismisses the overview's current scan result when invoked. It clears
 * FulfillmentOverviewViewModel.scanState, then depending on kind either empties the supplied
 * MutableState or resets the SubmitButtonStateHolder it holds.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview;

import androidx.compose.runtime.MutableState;

import com.garbenia.scanner.features.fulfillments.ui.complete.SubmitButtonStateHolder;
import com.garbenia.scanner.features.fulfillments.ui.scan.ScanEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class OverviewDismissAction implements Function0 {
    public final int kind;
    public final FulfillmentOverviewViewModel viewModel;
    public final MutableState state;

    public OverviewDismissAction(FulfillmentOverviewViewModel fulfillmentOverviewViewModel, MutableState state, int i2) {
        this.kind = i2;
        this.viewModel = fulfillmentOverviewViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        ScanEvent scanEvent;
        switch (this.kind) {
            // Kind 0 empties the MutableState first and then the scan state; it resets nothing.
            case 0:
                this.state.setValue(null);
                FulfillmentOverviewViewModel fulfillmentOverviewViewModel = this.viewModel;
                MutableStateFlow mutableStateFlow = fulfillmentOverviewViewModel.scanState;
                // Compare-and-set loop: it reads the current ScanEvent and swaps it for null,
                // retrying if another writer changed the value between the read and the swap, so
                // the flow ends at null.
                do {
                    scanEvent = (ScanEvent) mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(scanEvent, null));
                return Unit.INSTANCE;
            // Any other kind clears the scan state first and then calls reset(), which needs the
            // MutableState to still hold a SubmitButtonStateHolder.
            default:
                FulfillmentOverviewViewModel fulfillmentOverviewViewModel2 = this.viewModel;
                MutableStateFlow mutableStateFlow2 = fulfillmentOverviewViewModel2.scanState;
                ScanEvent scanEvent2;
                do {
                    scanEvent2 = (ScanEvent) mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(scanEvent2, null));
                ((SubmitButtonStateHolder) this.state.getValue()).reset();
                return Unit.INSTANCE;
        }
    }
}
