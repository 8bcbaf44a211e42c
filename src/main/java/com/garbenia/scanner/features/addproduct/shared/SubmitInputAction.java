/*
 * On each call, passes the current text in inputState to the view model's addSku. The text is read
 * at call time, so the latest value is sent. Every kind does the same thing and returns Unit.
 */
package com.garbenia.scanner.features.addproduct.shared;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitInputAction implements Function0 {
    // Selects which action this instance performs
    public final int kind;
    public final AddEditProductViewModel viewModel;
    public final MutableState inputState;

    public SubmitInputAction(AddEditProductViewModel addEditProductViewModel, MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = addEditProductViewModel;
        this.inputState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast requires inputState to hold a String or null; any other type throws
                // ClassCastException.
                this.viewModel.addSku((String) this.inputState.getValue());
                return Unit.INSTANCE;
            default:
                this.viewModel.addSku((String) this.inputState.getValue());
                return Unit.INSTANCE;
        }
    }
}
