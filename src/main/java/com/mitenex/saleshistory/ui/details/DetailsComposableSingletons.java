/*
 * Builds four static composable lambda fields once, at class initialization, by wrapping content
 * functions in a_2 together with false and a fixed integer; the last field is an alias of the
 * first.
 */
package com.mitenex.saleshistory.ui.details;

import androidx.compose.runtime.internal.a_2;

public abstract class DetailsComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda emptyLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda errorLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda loadingLambda;
    /** The line items' header item (the header lambda), as the details list's body reads it. */
    public static final androidx.compose.runtime.internal.ComposableLambda itemContent;

    static {
        SalesHistoryHeaderItem salesHistoryHeaderItem = SalesHistoryHeaderItem.INSTANCE;
        // Wraps the header item's content, so this field draws whatever SalesHistoryHeaderItem
        // supplies.
        emptyLambda = new a_2(false, -424246541, salesHistoryHeaderItem.getContent());
        DetailsLambda detailsLambda = DetailsLambda.contentInstance;
        // Wraps DetailsLambda variant 0, whose body draws nothing.
        errorLambda = new a_2(false, 217458835, detailsLambda);
        DetailsLambda detailsLambda2 = DetailsLambda.textInstance;
        // Wraps variant 1, which shows a single "-" body text.
        loadingLambda = new a_2(false, 774186982, detailsLambda2);
        // Must follow the emptyLambda assignment: static initializers run top to bottom, so this
        // field gets the same object instead of null.
        itemContent = emptyLambda;
    }
}
