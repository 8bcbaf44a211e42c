/*
 * A single Function0 class that covers many small updates to one MutableState, chosen by variant.
 * Variants 0, 1, 2, 3, 5, 10, 11, 14 and 16 set FALSE; 4, 6, 13 and 15 flip a Boolean; 8 and 9
 * call ProductScreensKt.setFlag with true, and 12 calls it with false; 17 stores
 * DatePickerStep.INSTANCE; 18 and any unlisted value, negatives included, set null. Variant 7
 * changes nothing and returns whether the current value is an IdleState.
 */
package com.garbenia.scanner.features.receive.ui.info;

import androidx.compose.runtime.MutableState;

import com.garbenia.scanner.core.shared.util.IdleState;

import ui.datetime.DatePickerStep;

import app.product.ui.ProductScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final MutableState state;

    /**
     * The state's value type must suit the variant: a Boolean for the flipping variants, something
     * that accepts DatePickerStep for 17, and null for 18 and the default.
     */
    public ToggleAction(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                MutableState mutableState = this.state;
                // Unboxes the current value, so a null value throws NullPointerException and a
                // non-Boolean value throws ClassCastException instead of toggling; for example,
                // TRUE becomes FALSE.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                MutableState mutableState2 = this.state;
                mutableState2.setValue(!((Boolean) mutableState2.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 7:
                // Returns a Boolean rather than Unit, so a caller using this variant gets a
                // predicate result: TRUE when the state holds an IdleState, and FALSE for null or
                // any other value.
                return this.state.getValue() instanceof IdleState;
            case 8:
                ProductScreensKt.setFlag(this.state, true);
                return Unit.INSTANCE;
            case 9:
                ProductScreensKt.setFlag(this.state, true);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                ProductScreensKt.setFlag(this.state, false);
                return Unit.INSTANCE;
            case 13:
                MutableState mutableState3 = this.state;
                mutableState3.setValue(!((Boolean) mutableState3.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                MutableState mutableState4 = this.state;
                mutableState4.setValue(!((Boolean) mutableState4.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(DatePickerStep.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(null);
                return Unit.INSTANCE;
            default:
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
