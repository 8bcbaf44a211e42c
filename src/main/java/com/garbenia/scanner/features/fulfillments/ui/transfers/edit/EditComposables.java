/*
 * Builds four composable lambdas once at class load: the first from the shared divider item
 * content, and the other three from three StickyHeaderContent variants in order. Each is created
 * with a false flag and its own fixed int key, so each key must stay tied to its lambda.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit;

public abstract class EditComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda firstLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda secondLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda thirdLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda fourthLambda;

    static {
        DividerItemContent dividerItem = DividerItemContent.instance;
        firstLambda = new androidx.compose.runtime.internal.a_2(false, 1866384716, dividerItem);
        // The pairing is offset by one: secondLambda holds firstVariant, thirdLambda holds
        // secondVariant and fourthLambda holds thirdVariant.
        StickyHeaderContent first = StickyHeaderContent.firstVariant;
        secondLambda = new androidx.compose.runtime.internal.a_2(false, -1373385652, first);
        StickyHeaderContent second = StickyHeaderContent.secondVariant;
        thirdLambda = new androidx.compose.runtime.internal.a_2(false, -613737511, second);
        StickyHeaderContent third = StickyHeaderContent.thirdVariant;
        fourthLambda = new androidx.compose.runtime.internal.a_2(false, 1504767696, third);
    }
}
