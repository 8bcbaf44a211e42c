/*
 * Holds six static a_2 instances, each built from false, a fixed integer key and a shared lambda
 * singleton. The last four wrap the four ExpandedLabelContent singletons in kind order 0 to 3, so
 * each label text has one reusable holder.
 */
package com.mitenex.lightbox.ui.standard.expanded;

public abstract class ExpandedComposables {
    /**
     * The first two holders wrap LazyItemContent singletons rather than label text.
     */
    public static final androidx.compose.runtime.internal.a_2 labelOneComposable = new androidx.compose.runtime.internal.a_2(false, -796125058, LazyItemContent.SpacerItem);
    public static final androidx.compose.runtime.internal.a_2 labelTwoComposable = new androidx.compose.runtime.internal.a_2(false, 1191670174, LazyItemContent.TextsItem);
    /**
     * From here on, holder N wraps ExpandedLabelContent kind N minus 3, so labelThree maps to
     * LABEL_ONE and labelSix to LABEL_FOUR.
     */
    public static final androidx.compose.runtime.internal.a_2 labelThreeComposable = new androidx.compose.runtime.internal.a_2(false, -1909575233, ExpandedLabelContent.LABEL_ONE);
    public static final androidx.compose.runtime.internal.a_2 labelFourComposable = new androidx.compose.runtime.internal.a_2(false, 1901756470, ExpandedLabelContent.LABEL_TWO);
    public static final androidx.compose.runtime.internal.a_2 labelFiveComposable = new androidx.compose.runtime.internal.a_2(false, 1349620570, ExpandedLabelContent.LABEL_THREE);
    public static final androidx.compose.runtime.internal.a_2 labelSixComposable = new androidx.compose.runtime.internal.a_2(false, -1337202927, ExpandedLabelContent.LABEL_FOUR);
}
