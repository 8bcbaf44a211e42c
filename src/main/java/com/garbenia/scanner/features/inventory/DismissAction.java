/*
 * Wraps a dialog-dismiss callback for the inventory screen as a Kotlin Function0. Calling invoke
 * clears the dialog on the stored AdjustInventoryViewModel and returns Unit.
 */
package com.garbenia.scanner.features.inventory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int mode;
    public final AdjustInventoryViewModel controller;

    public DismissAction(AdjustInventoryViewModel adjustInventoryViewModel, int i) {
        this.mode = i;
        this.controller = adjustInventoryViewModel;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same work, so any mode value, including values other than 0, ends
        // in clearDialog.
        switch (this.mode) {
            case 0:
                this.controller.clearDialog();
                return Unit.INSTANCE;
            default:
                this.controller.clearDialog();
                return Unit.INSTANCE;
        }
    }
}
