/*
 * Maps PicklistState ordinals to a different numbering from PicklistStateMapping (COMPLETE 1, NEW
 * 2, IN_PROGRESS 3), so its case numbers can't be mixed with that table's.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview;

import com.mitenex.apollogql.type.PicklistState;

// Ordinal lookup table for switches over PicklistState.
public abstract class OverviewStateMapping {
    public static final int[] $SwitchMap$com$lightspeed$apollogql$type$PicklistState;

    static {
        // UNKNOWN__ is not listed, so its slot stays 0 and a switch sends it to the default
        // branch.
        int[] iArr = new int[PicklistState.values().length];
        try {
            iArr[PicklistState.COMPLETE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PicklistState.NEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PicklistState.IN_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$lightspeed$apollogql$type$PicklistState = iArr;
    }
}
