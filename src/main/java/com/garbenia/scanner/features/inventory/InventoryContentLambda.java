/*
 * Adapts a two-argument composable call (a Composer plus an Integer) to one of two screen
 * sections, chosen by mode. Mode 0 renders AdjustmentReasonPicker and any other mode renders
 * InventorySummary; both get the stored InventoryAdjustment and onChange callback.
 */
package com.garbenia.scanner.features.inventory;

import androidx.compose.runtime.Composer;

import com.garbenia.scanner.features.inventory.data.InventoryAdjustment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InventoryContentLambda implements Function2 {
    public final int mode;
    public final InventoryAdjustment repository;
    public final Function1 onChange;

    public InventoryContentLambda(InventoryAdjustment inventoryAdjustment, Function1 function1, int i, int i2) {
        this.mode = i2;
        this.repository = inventoryAdjustment;
        this.onChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only cast and checked by getClass, which throws on a null or
        // non-Integer value. The flags passed on are recomputed by b_2.x(1) in each branch.
        switch (i) {
            case 0:
                int reasonPickerFlags = androidx.compose.runtime.b_2.x(1);
                AdjustInventoryStandardScreenKt.AdjustmentReasonPicker(this.repository, this.onChange, composer, reasonPickerFlags);
                return Unit.INSTANCE;
            default:
                int summaryFlags = androidx.compose.runtime.b_2.x(1);
                AdjustInventoryStandardScreenKt.InventorySummary(this.repository, this.onChange, composer, summaryFlags);
                return Unit.INSTANCE;
        }
    }
}
