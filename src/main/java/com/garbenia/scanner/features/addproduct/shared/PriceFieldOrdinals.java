/*
 * A table for switching on PriceField, indexed by ordinal: SUPPLY_PRICE gives case 1, RETAIL_PRICE
 * 2, MARKUP 3, and any other constant 0.
 */
package com.garbenia.scanner.features.addproduct.shared;

import com.garbenia.scanner.features.addproduct.ui.model.PriceField;

public abstract class PriceFieldOrdinals {
    // Maps each PriceField ordinal to its switch case index.
    public static final int[] $SwitchMap$com$garbenia$scanner$features$addproduct$ui$model$PriceField;

    static {
        int[] ordinals = new int[PriceField.values().length];
        try {
            // Each lookup sits in its own try block, so a constant missing at run time leaves its
            // slot at 0 instead of failing class initialization.
            ordinals[PriceField.SUPPLY_PRICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PriceField.RETAIL_PRICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PriceField.MARKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$garbenia$scanner$features$addproduct$ui$model$PriceField = ordinals;
    }
}
