/*
 * Confirms or discards location edits in AddProductLocationViewModel, then closes the screen. Kind
 * 0 closes only when validateLocations returns true and otherwise leaves the screen open. Other
 * kinds discard the locations and then always close.
 */
package com.garbenia.scanner.features.addproduct.shared;

import com.garbenia.scanner.features.addproduct.locations.AddProductLocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import screen.ScreenCloser;

public final class LocationConfirmAction implements Function0 {
    // Selects which action this instance performs
    public final int kind;
    public final AddProductLocationViewModel viewModel;
    public final ScreenCloser onDone;

    public LocationConfirmAction(AddProductLocationViewModel addProductLocationViewModel, ScreenCloser screenCloser, int i) {
        this.kind = i;
        this.viewModel = addProductLocationViewModel;
        this.onDone = screenCloser;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (this.viewModel.validateLocations()) {
                    this.onDone.close();
                }
                return Unit.INSTANCE;
            default:
                AddProductLocationViewModel addProductLocationViewModel = this.viewModel;
                // discardLocations runs before close, so the view model is changed before the
                // screen closes.
                addProductLocationViewModel.discardLocations();
                this.onDone.close();
                return Unit.INSTANCE;
        }
    }
}
