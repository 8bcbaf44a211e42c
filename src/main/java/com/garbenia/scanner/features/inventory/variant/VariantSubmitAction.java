/*
 * Runs a submit step for the variant adjustment screen. When the view model's variant list is
 * non-empty, it sets the shared flag to TRUE; otherwise it calls onEmpty and leaves the flag
 * untouched.
 */
package com.garbenia.scanner.features.inventory.variant;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.collections.immutable.ImmutableList;

public final class VariantSubmitAction implements Function0 {
    public final int mode;
    public final AdjustVariantInventoryViewModel viewModel;
    public final Function0 onEmpty;
    public final MutableState flag;

    public VariantSubmitAction(AdjustVariantInventoryViewModel adjustVariantInventoryViewModel, Function0 function0, MutableState mutableBooleanState, int i) {
        this.mode = i;
        this.viewModel = adjustVariantInventoryViewModel;
        this.onEmpty = function0;
        this.flag = mutableBooleanState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The state value is cast to ImmutableList, so a null or differently typed value
                // throws here instead of taking either branch. For an empty list, only onEmpty
                // runs.
                if (!((ImmutableList) this.viewModel.getVariantsState().getValue()).isEmpty()) {
                    this.flag.setValue(Boolean.TRUE);
                } else {
                    this.onEmpty.invoke();
                }
                return Unit.INSTANCE;
            // mode makes no difference to the outcome, because the default branch repeats the same
            // check.
            default:
                if (!((ImmutableList) this.viewModel.getVariantsState().getValue()).isEmpty()) {
                    this.flag.setValue(Boolean.TRUE);
                } else {
                    this.onEmpty.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
