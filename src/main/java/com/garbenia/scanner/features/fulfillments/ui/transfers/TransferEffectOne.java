/*
 * Single shared instance of a TransferEffect subtype, with no state of its own.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

public final class TransferEffectOne extends TransferEffect {
    public static final TransferEffectOne INSTANCE = new TransferEffectOne();
}
