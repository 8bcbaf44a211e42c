/*
 * Creates three static composable lambdas once, at class initialization, each by passing false, a
 * fixed integer and one FilterSlotContent instance to A_2Kt.a_2. iconSlot backs filterChipLambda,
 * layoutSlot backs filterSheetLambda, and dropdownSlot backs trailingIcon.
 */
package com.mitenex.saleshistory.ui.filters;

import androidx.compose.runtime.internal.A_2Kt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class FilterComposableSingletons {
    public static final ComposableLambda filterChipLambda;
    public static final ComposableLambda filterSheetLambda;
    /** The dropdown arrow at the end of the filter dropdown fields. */
    public static final ComposableLambda trailingIcon;

    static {
        FilterSlotContent filterSlotContent = FilterSlotContent.iconSlot;
        filterChipLambda = A_2Kt.a_2(false, -500786312, filterSlotContent);
        FilterSlotContent filterSlotContent2 = FilterSlotContent.layoutSlot;
        filterSheetLambda = A_2Kt.a_2(false, -2030426076, filterSlotContent2);
        trailingIcon = A_2Kt.a_2(false, -1351170003, FilterSlotContent.dropdownSlot);
    }
}
