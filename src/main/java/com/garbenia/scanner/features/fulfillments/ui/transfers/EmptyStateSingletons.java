/*
 * Holds one a_2 instance, created once at class load from false, a fixed int and
 * TransfersListPlaceholders.emptyState.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

public abstract class EmptyStateSingletons {
    public static final androidx.compose.runtime.internal.a_2 emptyStateLambda;

    static {
        Object emptyState = TransfersListPlaceholders.emptyState;
        emptyStateLambda = new androidx.compose.runtime.internal.a_2(false, 470315643, emptyState);
    }
}
