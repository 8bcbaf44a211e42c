/*
 * Single shared instance, which PackingState.Initial also refers to.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

public final class PackingStateUnchecked extends PackingState {
    public static final PackingStateUnchecked INSTANCE = new PackingStateUnchecked();
}
