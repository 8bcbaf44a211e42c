package com.mitenex.saleshistory.ui.filters;

import androidx.compose.runtime.internal.a_2;

/**
 * Slot lambdas built once at class load and shared by every composition.
 */
public abstract class FilterComposableSingletons {
    public static final a_2 filterChipLambda;
    public static final a_2 filterSheetLambda;

    static {
        FilterSlotContent filterSlotContent = FilterSlotContent.iconSlot;
        // Wraps the icon slot content.
        filterChipLambda = new a_2(false, -500786312, filterSlotContent);
        FilterSlotContent filterSlotContent2 = FilterSlotContent.layoutSlot;
        // Wraps the layout slot content.
        filterSheetLambda = new a_2(false, -2030426076, filterSlotContent2);
    }
}
