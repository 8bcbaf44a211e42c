package com.garbenia.scanner.features.fulfillments.ui.transfers;

/** The transfers list's paging status slot (its load-error banner) as a shared composable lambda instance. */
public abstract class TransfersComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda refreshStatusContent =
            new androidx.compose.runtime.internal.a_2(false, -1526384119, TransfersListPlaceholders.errorBanner);
}
