/*
 * Pairs the edit-list view model with a variant number, so one class serves several edit-screen
 * callbacks. Variant 0 clears loading, variants 1 and 4 dismiss the dialog, variant 2 and any
 * value above 4 reset isSaving to false, and variant 3 emits a rejected-scan navigation event.
 */
package com.garbenia.scanner.features.lists.ui.edit;

import com.garbenia.scanner.core.shared.util.OneShotValue;
import com.garbenia.scanner.features.count.ui.scanner.CompositeProduct;
import com.garbenia.scanner.features.count.ui.scanner.ScanRejected;
import com.garbenia.scanner.features.count.ui.scanner.Source;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class EditScreenAction implements Function0 {
    public final int variant;
    public final EditListViewModel viewModel;

    public EditScreenAction(EditListViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.setLoading(false);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 2:
                MutableStateFlow mutableStateFlow = this.viewModel.isSaving;
                Boolean bool = Boolean.FALSE;
                // Reads the current value, takes the Boolean constant with the same truth value,
                // and swaps it for FALSE with compareAndSet. If the value changed between the read
                // and the swap, it retries; the loop ends with isSaving false.
                do {
                } while (!mutableStateFlow.compareAndSet(((Boolean) mutableStateFlow.getValue()).booleanValue() ? Boolean.TRUE : Boolean.FALSE, bool));
                return Unit.INSTANCE;
            case 3:
                // Wraps a CompositeProduct with source Source.List in ScanRejected and then in
                // OneShotValue before handing it to navigationEvents.i.
                this.viewModel.navigationEvents.i(new OneShotValue(new ScanRejected(new CompositeProduct(Source.List))));
                return Unit.INSTANCE;
            case 4:
                this.viewModel.dismissDialog();
                return Unit.INSTANCE;
            default:
                MutableStateFlow mutableStateFlow2 = this.viewModel.isSaving;
                Boolean bool2 = Boolean.FALSE;
                do {
                } while (!mutableStateFlow2.compareAndSet(((Boolean) mutableStateFlow2.getValue()).booleanValue() ? Boolean.TRUE : Boolean.FALSE, bool2));
                return Unit.INSTANCE;
        }
    }
}
