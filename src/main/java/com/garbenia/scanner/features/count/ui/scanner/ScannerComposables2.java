/*
 * Creates composable wrappers once, at class load, around shared ScannerContentLambda bodies, and
 * exposes twelve of them as public static finals. Each wrapper is built with false and its own
 * integer key. The wrapped body decides the content. composableContent4 and composableContent11
 * get the barcode bodies. composableContent0 and composableContent1 get the alternate scan-mode
 * bodies. Every other field gets a body using R.drawable.ic_scan_mode. Nothing here changes after
 * the static block runs.
 */
package com.garbenia.scanner.features.count.ui.scanner;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly and serves only
 * as a holder for these fields.
 */
public abstract class ScannerComposables2 {
    public static final androidx.compose.runtime.internal.a_2 composableContent0;
    public static final androidx.compose.runtime.internal.a_2 composableContent1;
    public static final androidx.compose.runtime.internal.a_2 composableContent10;
    public static final androidx.compose.runtime.internal.a_2 composableContent11;
    public static final androidx.compose.runtime.internal.a_2 composableContent2;
    public static final androidx.compose.runtime.internal.a_2 composableContent3;
    public static final androidx.compose.runtime.internal.a_2 composableContent4;
    public static final androidx.compose.runtime.internal.a_2 composableContent5;
    public static final androidx.compose.runtime.internal.a_2 composableContent6;
    public static final androidx.compose.runtime.internal.a_2 composableContent7;
    public static final androidx.compose.runtime.internal.a_2 composableContent8;
    public static final androidx.compose.runtime.internal.a_2 composableContent9;

    static {
        // Field numbers do not follow variant ids. composableContent0 wraps variant 11 and
        // composableContent1 wraps variant 8, the two bodies that load id R.drawable.ic_scan_mode_alt. Keep each
        // int paired with the lambda it is built with.
        ScannerContentLambda scannerContentLambda = ScannerContentLambda.lambdaVariant11;
        // Reading ScannerContentLambda.lambdaVariant11 triggers that class's static initialisation
        // first, so the instance passed here is never null.
        composableContent0 = new androidx.compose.runtime.internal.a_2(false, 181746972, scannerContentLambda);
        ScannerContentLambda scannerContentLambda2 = ScannerContentLambda.lambdaVariant8;
        composableContent1 = new androidx.compose.runtime.internal.a_2(false, 1331579259, scannerContentLambda2);
        new androidx.compose.runtime.internal.a_2(false, -1813555750, ScannerContentLambda.lambdaVariant2);
        new androidx.compose.runtime.internal.a_2(false, -663723463, ScannerContentLambda.lambdaVariant6);
        composableContent2 = new androidx.compose.runtime.internal.a_2(false, 1635941111, ScannerContentLambda.lambdaVariant10);
        composableContent3 = new androidx.compose.runtime.internal.a_2(false, -1509193898, ScannerContentLambda.lambdaVariant0);
        // Variant 4 is one of the two barcode bodies; the other, variant 5, is wrapped by
        // composableContent11.
        composableContent4 = new androidx.compose.runtime.internal.a_2(false, -359361611, ScannerContentLambda.lambdaVariant4);
        composableContent5 = new androidx.compose.runtime.internal.a_2(false, 790470676, ScannerContentLambda.lambdaVariant13);
        composableContent6 = new androidx.compose.runtime.internal.a_2(false, -2058547674, ScannerContentLambda.lambdaVariant3);
        composableContent7 = new androidx.compose.runtime.internal.a_2(false, -908715387, ScannerContentLambda.lambdaVariant7);
        composableContent8 = new androidx.compose.runtime.internal.a_2(false, 241116900, ScannerContentLambda.lambdaVariant12);
        composableContent9 = new androidx.compose.runtime.internal.a_2(false, 1390949187, ScannerContentLambda.lambdaVariant9);
        composableContent10 = new androidx.compose.runtime.internal.a_2(false, -1754185822, ScannerContentLambda.lambdaVariant1);
        composableContent11 = new androidx.compose.runtime.internal.a_2(false, -604353535, ScannerContentLambda.lambdaVariant5);
    }
}
