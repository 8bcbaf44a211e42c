/*
 * Callback that writes the Boolean it receives into the view model's isBusy flow.
 */
package com.garbenia.scanner.features.count.ui.finish;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class UpdateBooleanState implements Function1 {
    public final InventoryCountFinishedViewModel viewModel;

    public UpdateBooleanState(InventoryCountFinishedViewModel inventoryCountFinishedViewModel) {
        this.viewModel = inventoryCountFinishedViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; anything else fails the cast or the unboxing.
        boolean boolValue = ((Boolean) obj).booleanValue();
        InventoryCountFinishedViewModel viewModel = this.viewModel;

        MutableStateFlow flow = viewModel.isBusy;
        // Retries until compareAndSet succeeds, so a value that changes between the read and the
        // write is simply overwritten with the new flag.
        while (true) {
            Object oldValue = flow.getValue();

            if (flow.compareAndSet(oldValue, Boolean.valueOf(boolValue))) {
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
