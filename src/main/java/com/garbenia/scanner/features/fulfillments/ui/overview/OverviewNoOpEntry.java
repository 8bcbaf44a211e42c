/*
 * Marker interface with no members; OverviewNoOpItem implements it.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview;

public interface OverviewNoOpEntry {
}
