/*
 * Marker interface with no members; OverviewEmptyItem and OverviewLoadingItem implement it.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview;

public interface OverviewItem {
}
