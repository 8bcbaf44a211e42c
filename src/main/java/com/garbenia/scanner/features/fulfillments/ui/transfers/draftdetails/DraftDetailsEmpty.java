/*
 * Provides one shared instance of a DraftDetailsState subtype that adds no fields.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails;

public final class DraftDetailsEmpty extends DraftDetailsState {
    public static final DraftDetailsEmpty EMPTY = new DraftDetailsEmpty();
}
