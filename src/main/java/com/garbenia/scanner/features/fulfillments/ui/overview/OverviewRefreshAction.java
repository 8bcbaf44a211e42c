/*
 * Reruns the view model's scan-state update when invoked and calls onFinished once
 * FulfillmentOverviewViewModel.updateScanState() returns true. Kind 0 also wraps the work in the
 * isProcessing flag and clears scanState; other kinds only update and notify.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview;

import com.garbenia.scanner.features.fulfillments.ui.scan.ScanEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class OverviewRefreshAction implements Function0 {
    public final int kind;
    public final FulfillmentOverviewViewModel viewModel;
    public final Function0 onFinished;

    public OverviewRefreshAction(FulfillmentOverviewViewModel fulfillmentOverviewViewModel, Function0 function0, int i2) {
        this.kind = i2;
        this.viewModel = fulfillmentOverviewViewModel;
        this.onFinished = function0;
    }

    @Override
    public final Object invoke() {
        ScanEvent scanEvent;
        switch (this.kind) {
            case 0:
                // Kind 0 runs in this order: set isProcessing to true, update once, clear
                // scanState to null, update again. Only if that second update returns true does it
                // set isProcessing back to false and call onFinished.
                FulfillmentOverviewViewModel fulfillmentOverviewViewModel = this.viewModel;
                MutableStateFlow mutableStateFlow = fulfillmentOverviewViewModel.isProcessing;
                Object processing;
                // Compare-and-set loop that retries until the value it read is swapped for TRUE;
                // booleanValue() needs the flow to hold a non-null Boolean.
                do {
                    processing = mutableStateFlow.getValue();
                    ((Boolean) processing).booleanValue();
                } while (!mutableStateFlow.compareAndSet(processing, Boolean.TRUE));
                // The result of this first update is ignored; only the update after the clear
                // decides completion.
                fulfillmentOverviewViewModel.updateScanState();
                MutableStateFlow mutableStateFlow2 = fulfillmentOverviewViewModel.scanState;
                do {
                    scanEvent = (ScanEvent) mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(scanEvent, null));
                // If this returns false, isProcessing stays true and onFinished is not called.
                if (fulfillmentOverviewViewModel.updateScanState()) {
                    do {
                        processing = mutableStateFlow.getValue();
                        ((Boolean) processing).booleanValue();
                    } while (!mutableStateFlow.compareAndSet(processing, Boolean.FALSE));
                    this.onFinished.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (this.viewModel.updateScanState()) {
                    this.onFinished.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.viewModel.updateScanState()) {
                    this.onFinished.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
