/*
 * Data-free OverviewItem variant, shared through INSTANCE.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview;

public final class OverviewEmptyItem implements OverviewItem {
    public static final OverviewEmptyItem INSTANCE = new OverviewEmptyItem();
}
