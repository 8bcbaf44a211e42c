/*
 * Builds a table once, at class load, that maps each PriceField ordinal to a case number:
 * SUPPLY_PRICE gives 1, RETAIL_PRICE 2 and MARKUP 3. Other constants give 0. If a listed constant
 * is missing at run time, NoSuchFieldError is caught and its entry is left at 0.
 */
package com.garbenia.scanner.features.addproduct.shared;

import com.garbenia.scanner.features.addproduct.ui.model.PriceField;

public abstract class PriceFieldSwitchMap {
    public static final int[] $SwitchMap$com$garbenia$scanner$features$addproduct$ui$model$PriceField;

    static {
        int[] is = new int[PriceField.values().length];
        try {
            is[PriceField.SUPPLY_PRICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PriceField.RETAIL_PRICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PriceField.MARKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$garbenia$scanner$features$addproduct$ui$model$PriceField = is;
    }
}
