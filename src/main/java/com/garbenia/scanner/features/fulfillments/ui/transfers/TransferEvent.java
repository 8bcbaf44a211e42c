/*
 * Root of the transfer events; TransferEventHandler takes these from a OneShotValue and filters
 * them by subtype.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

public abstract class TransferEvent {
    public TransferEvent() {
    }
}
