/*
 * Marker interface with no members; PicklistListAction implements it.
 */
package com.garbenia.scanner.features.fulfillments.ui.list;

public interface PicklistListEntry {
}
