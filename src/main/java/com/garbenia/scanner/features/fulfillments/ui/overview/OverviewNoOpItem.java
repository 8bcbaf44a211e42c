/*
 * Data-free OverviewNoOpEntry implementation, reused through its INSTANCE field.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview;

public final class OverviewNoOpItem implements OverviewNoOpEntry {
    public static final OverviewNoOpItem INSTANCE = new OverviewNoOpItem();
}
