package com.garbenia.scanner.features.fulfillments.ui.transfers;

/**
 * Declares no members, so the subclasses differ only by type.
 */
public abstract class PackingState {
    /** Before the transfer is loaded. */
    public static final PackingState Initial = PackingStateUnchecked.INSTANCE;
}
