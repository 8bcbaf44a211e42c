/*
 * Abstract base with no members that draft details state types extend.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails;

public abstract class DraftDetailsState {
}
