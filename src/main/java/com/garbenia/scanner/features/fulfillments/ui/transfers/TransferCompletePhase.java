/*
 * Single shared instance of this h_2 subclass, which extends h_2 directly rather than
 * TransferPhase.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

public final class TransferCompletePhase extends io.ktor.util.pipeline.h_2 {
    public static final TransferCompletePhase INSTANCE = new TransferCompletePhase();
}
