/*
 * Single shared instance of a TransferEffect subtype, with no other members.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

public final class TransferEffectTwo extends TransferEffect {
    public static final TransferEffectTwo INSTANCE = new TransferEffectTwo();
}
