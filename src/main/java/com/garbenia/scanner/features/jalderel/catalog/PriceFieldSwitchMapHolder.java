/*
 * Builds, once at class load, an array indexed by PriceField ordinal that maps SUPPLY_PRICE to 1,
 * RETAIL_PRICE to 2 and MARKUP to 3; any other ordinal stays 0.
 */
package com.garbenia.scanner.features.jalderel.catalog;

import com.garbenia.scanner.features.addproduct.ui.model.PriceField;

/**
 * Maps {@link PriceField} ordinals to switch case numbers.
 */
public abstract class PriceFieldSwitchMapHolder {
    public static final int[] $SwitchMap$com$garbenia$scanner$features$addproduct$ui$model$PriceField;

    static {
        int[] switchMap = new int[PriceField.values().length];
        // Each assignment is guarded on its own, so a constant that is missing at run time leaves
        // its slot at 0 without stopping the others.
        try {
            switchMap[PriceField.SUPPLY_PRICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PriceField.RETAIL_PRICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PriceField.MARKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garbenia$scanner$features$addproduct$ui$model$PriceField = switchMap;
    }
}
