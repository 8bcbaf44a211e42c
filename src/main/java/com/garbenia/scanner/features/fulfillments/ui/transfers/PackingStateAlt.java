/*
 * Single shared instance of this PackingState subtype, with no state of its own.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

public final class PackingStateAlt extends PackingState {
    public static final PackingStateAlt INSTANCE = new PackingStateAlt();
}
