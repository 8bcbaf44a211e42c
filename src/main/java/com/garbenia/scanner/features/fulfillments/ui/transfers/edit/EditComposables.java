package com.garbenia.scanner.features.fulfillments.ui.transfers.edit;

/**
 * Four wrappers, each built once at class load. The first wraps the divider item, and the other
 * three wrap one StickyHeaderContent variant each, in that order.
 */
public abstract class EditComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda firstLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda secondLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda thirdLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda fourthLambda;

    static {
        DividerItemContent dividerItem = DividerItemContent.instance;
        firstLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1866384716, false, dividerItem);
        StickyHeaderContent first = StickyHeaderContent.firstVariant;
        secondLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1373385652, false, first);
        StickyHeaderContent second = StickyHeaderContent.secondVariant;
        thirdLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-613737511, false, second);
        StickyHeaderContent third = StickyHeaderContent.thirdVariant;
        fourthLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1504767696, false, third);
    }
}
