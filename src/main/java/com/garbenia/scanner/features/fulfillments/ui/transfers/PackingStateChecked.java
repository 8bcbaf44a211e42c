/*
 * Single shared instance of this PackingState subtype, with no other members.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

public final class PackingStateChecked extends PackingState {
    public static final PackingStateChecked INSTANCE = new PackingStateChecked();
}
