/*
 * Maps each RegisterSelectionEntry ordinal to a small case number: SELLING to 1, ACCOUNT to 2, and
 * any other constant keeps 0. The array is sized from values().length.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection;

import com.garbenia.scanner.core.navigation.parameters.RegisterSelectionEntry;

public abstract class RegisterSelectionEntryMapping {
    public static final int[] $SwitchMap$com$garbenia$scanner$core$navigation$parameters$RegisterSelectionEntry;

    static {
        int[] mapping = new int[RegisterSelectionEntry.values().length];
        // Each assignment catches NoSuchFieldError, so a missing constant leaves its slot at 0
        // instead of making class initialization fail.
        try {
            mapping[RegisterSelectionEntry.SELLING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RegisterSelectionEntry.ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garbenia$scanner$core$navigation$parameters$RegisterSelectionEntry = mapping;
    }
}
