/*
 * Creates three shared composable wrappers for the finish screen once, when the class loads, each
 * from a fixed integer key and a content object taken from FinishScreenLambda or
 * FinishContentLambda.
 */
package com.garbenia.scanner.features.count.ui.finish;

public abstract class FinishComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda emptyStateLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda finishButtonLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda summaryLambda;

    static {
        // The FinishScreenLambda fields are read during this initializer, so whatever they hold at
        // that moment is what gets wrapped.
        Object emptyState = FinishScreenLambda.emptyState;
        emptyStateLambda = new androidx.compose.runtime.internal.a_2(false, -135406702, emptyState);

        FinishContentLambda finishButton = FinishContentLambda.INSTANCE;
        finishButtonLambda = new androidx.compose.runtime.internal.a_2(false, -110922544, finishButton);

        Object summary = FinishScreenLambda.summary;
        summaryLambda = new androidx.compose.runtime.internal.a_2(false, 1679333956, summary);
    }
}
