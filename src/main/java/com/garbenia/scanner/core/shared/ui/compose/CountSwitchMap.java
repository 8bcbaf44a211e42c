/*
 * Builds, once at class load, a table from each Count ordinal to a fixed case number: INCREMENT 1,
 * DECREMENT 2, TYPED 3, and 0 for any other ordinal. Each NoSuchFieldError is caught, so a
 * constant that is absent only leaves its entry at 0.
 */
package com.garbenia.scanner.core.shared.ui.compose;

public abstract class CountSwitchMap {
    public static final int[] $SwitchMap$com$garbenia$scanner$core$shared$ui$compose$Count;

    static {
        int[] mapping = new int[Count.values().length];
        try {
            mapping[Count.INCREMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Count.DECREMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Count.TYPED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garbenia$scanner$core$shared$ui$compose$Count = mapping;
    }
}
