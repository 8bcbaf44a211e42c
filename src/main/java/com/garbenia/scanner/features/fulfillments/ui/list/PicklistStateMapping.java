/*
 * Maps PicklistState ordinals to fixed case numbers (NEW 1, IN_PROGRESS 2, COMPLETE 3, UNKNOWN__
 * 4), so a switch stays correct if the enum's constants are reordered.
 */
package com.garbenia.scanner.features.fulfillments.ui.list;

import com.mitenex.apollogql.type.PicklistState;

// Ordinal lookup table for switches over PicklistState.
public abstract class PicklistStateMapping {
    public static final int[] $SwitchMap$com$lightspeed$apollogql$type$PicklistState;

    static {
        // The array is sized from values(), so every ordinal has a slot; a constant that isn't
        // listed keeps 0 and lands in a switch's default branch.
        int[] iArr = new int[PicklistState.values().length];
        try {
            iArr[PicklistState.NEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PicklistState.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PicklistState.COMPLETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PicklistState.UNKNOWN__.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$lightspeed$apollogql$type$PicklistState = iArr;
    }
}
