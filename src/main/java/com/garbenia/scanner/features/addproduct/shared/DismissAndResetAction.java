/*
 * Closes the add/edit product flow in a fixed order. It first clears the visibility state, then
 * calls cancel on the view model, then runs onDone. So onDone only runs after cancel has returned.
 */
package com.garbenia.scanner.features.addproduct.shared;

import androidx.compose.runtime.MutableState;

import app.product.ui.ProductScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAndResetAction implements Function0 {
    // Selects which action this instance performs
    public final int kind;
    public final AddEditProductViewModel viewModel;
    public final Function0 onDone;
    public final MutableState visibleState;

    public DismissAndResetAction(AddEditProductViewModel addEditProductViewModel, Function0 function0, MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = addEditProductViewModel;
        this.onDone = function0;
        this.visibleState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.visibleState.setValue(Boolean.FALSE);
                this.viewModel.cancel();
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                // Other kinds clear the flag through ProductScreensKt.setFlag instead of writing
                // Boolean.FALSE directly. The cancel-then-onDone order stays the same.
                ProductScreensKt.setFlag(this.visibleState, false);
                this.viewModel.cancel();
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
