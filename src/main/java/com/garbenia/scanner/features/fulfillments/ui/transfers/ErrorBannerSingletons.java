/*
 * Holds one a_2 instance, created once at class load from false, a fixed int and
 * TransfersListPlaceholders.errorBanner.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

public abstract class ErrorBannerSingletons {
    public static final androidx.compose.runtime.internal.a_2 errorBannerLambda;

    static {
        Object errorBanner = TransfersListPlaceholders.errorBanner;
        errorBannerLambda = new androidx.compose.runtime.internal.a_2(false, -1978461405, errorBanner);
    }
}
