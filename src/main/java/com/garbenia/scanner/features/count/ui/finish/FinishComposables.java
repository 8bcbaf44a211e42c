package com.garbenia.scanner.features.count.ui.finish;

public abstract class FinishComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda emptyStateLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda finishButtonLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda summaryLambda;

    static {
        Object emptyState = FinishScreenLambda.emptyState;
        // Each wrapper is built once at class load, so every reader shares these exact instances.
        emptyStateLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-135406702, false, emptyState);

        FinishContentLambda finishButton = FinishContentLambda.INSTANCE;
        // The button wrapper reuses the singleton FinishContentLambda.INSTANCE rather than
        // creating a new lambda.
        finishButtonLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-110922544, false, finishButton);

        Object summary = FinishScreenLambda.summary;
        summaryLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1679333956, false, summary);
    }
}
