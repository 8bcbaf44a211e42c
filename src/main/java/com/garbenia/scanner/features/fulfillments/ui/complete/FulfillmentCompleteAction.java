/*
 * Callback that clears the scan view model's status and updates the submit-button state held in a
 * MutableState; the variant chooses between two sequences. Variants 0 to 3 clear the scan status
 * and then call reset on the SubmitButtonStateHolder currently stored in the state. Any other
 * variant first sets the state to null and then clears the scan status.
 */
package com.garbenia.scanner.features.fulfillments.ui.complete;

import androidx.compose.runtime.MutableState;

import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FulfillmentCompleteAction implements Function0 {
    // Selects which action this shared lambda class performs
    public final int variant;
    public final FulfillmentScanViewModel scanState;
    public final MutableState stateHolder;

    public FulfillmentCompleteAction(FulfillmentScanViewModel fulfillmentScanViewModel, MutableState stateHolder, int variant) {
        this.variant = variant;
        this.scanState = fulfillmentScanViewModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The holder is read from the state when the action runs, not at construction, so
                // reset applies to whichever holder is stored at that moment.
                this.scanState.clearScanStatus();
                ((SubmitButtonStateHolder) this.stateHolder.getValue()).reset();
                return Unit.INSTANCE;
            case 1:
                this.scanState.clearScanStatus();
                ((SubmitButtonStateHolder) this.stateHolder.getValue()).reset();
                return Unit.INSTANCE;
            case 2:
                this.scanState.clearScanStatus();
                ((SubmitButtonStateHolder) this.stateHolder.getValue()).reset();
                return Unit.INSTANCE;
            case 3:
                this.scanState.clearScanStatus();
                ((SubmitButtonStateHolder) this.stateHolder.getValue()).reset();
                return Unit.INSTANCE;
            default:
                // Unlike variants 0 to 3, this branch discards the holder instead of resetting it,
                // and does so before clearing the scan status.
                this.stateHolder.setValue(null);
                this.scanState.clearScanStatus();
                return Unit.INSTANCE;
        }
    }
}
