/*
 * Holds one composable lambda, created once at class load from the TransferListLambda singleton
 * with a fixed key.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.list;

public abstract class TransferListComposables {
    public static final androidx.compose.runtime.internal.a_2 lambda;

    static {
        TransferListLambda transferListLambda = TransferListLambda.INSTANCE;
        lambda = new androidx.compose.runtime.internal.a_2(false, -164653186, transferListLambda);
    }
}
