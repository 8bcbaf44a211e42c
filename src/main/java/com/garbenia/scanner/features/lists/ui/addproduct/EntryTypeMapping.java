/*
 * Builds a table from EntryType ordinals to small case numbers, once, when the class loads:
 * SEARCHED maps to 1, SCANNED maps to 2, and any other constant stays 0.
 */
package com.garbenia.scanner.features.lists.ui.addproduct;

import com.mitenex.lightbox.data.domain.EntryType;

public abstract class EntryTypeMapping {
    public static final int[] $SwitchMap$com$lightspeed$lightbox$data$domain$EntryType;

    static {
        int[] mapping = new int[EntryType.values().length];
        // If a constant is missing at runtime, the NoSuchFieldError is caught, so its slot keeps 0
        // and class initialization still completes.
        try {
            mapping[EntryType.SEARCHED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[EntryType.SCANNED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$lightspeed$lightbox$data$domain$EntryType = mapping;
    }
}
