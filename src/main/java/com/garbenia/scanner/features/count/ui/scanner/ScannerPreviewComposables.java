/*
 * Creates two composable wrappers at class load. previewContentA wraps the empty body of
 * ScannerContentLambda variant 14 through a_2. previewContentB wraps variant 15 through
 * ComposableLambdaKt.composableLambdaInstance.
 */
package com.garbenia.scanner.features.count.ui.scanner;

public abstract class ScannerPreviewComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda previewContentA;
    public static final androidx.compose.runtime.internal.ComposableLambda previewContentB;
    /** The scan button's content in the navigation bar (NavBarContent): variant 15's scan icon. */
    public static final androidx.compose.runtime.internal.ComposableLambda buttonContent;

    static {
        ScannerContentLambda scannerContentLambda = ScannerContentLambda.lambdaVariant14;
        previewContentA = new androidx.compose.runtime.internal.a_2(false, -1226158305, scannerContentLambda);
        ScannerContentLambda scannerContentLambda2 = ScannerContentLambda.lambdaVariant15;
        previewContentB = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(765817097, false, scannerContentLambda2);
        // Same object, not a copy, so buttonContent == previewContentB is true.
        buttonContent = previewContentB;
    }
}
