/*
 * Turns a PackingViewModel and a changed value into a Function2 that draws one of two dialogs:
 * classId 0 calls TransferComposables.CloseDialog and any other value calls BackDialog.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final int classId;
    public final PackingViewModel viewModel;
    public final int changed;

    public DialogContentLambda(PackingViewModel packingViewModel, int i, int i2) {
        this.classId = i2;
        this.viewModel = packingViewModel;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        // obj must be a Composer; obj2 is unboxed on the next line and then ignored, so a null or
        // a non-Integer there throws.
        Composer it = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                {
                    // The flags come from the stored changed value with its lowest bit forced on,
                    // e.g. 4 becomes 5, passed through b_2.x.
                    int flags = androidx.compose.runtime.b_2.x(this.changed | 1);
                    TransferComposables.CloseDialog(this.viewModel, it, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = androidx.compose.runtime.b_2.x(this.changed | 1);
                    TransferComposables.BackDialog(this.viewModel, it, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
