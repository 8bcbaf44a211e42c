/*
 * Marker interface with no members; PicklistListAction also implements it.
 */
package com.garbenia.scanner.features.fulfillments.ui.list;

public interface PicklistListItem {
}
