/*
 * Holds one composable lambda, built once at class load from the sticky header content that
 * StickyHeaderContentKt returns, so it can be reused later.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting;

public abstract class AddToExistingComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda contentLambda;

    static {
        Object instance = StickyHeaderContentKt.getStickyHeaderContent();
        contentLambda = new androidx.compose.runtime.internal.a_2(false, -1023517643, instance);
    }
}
