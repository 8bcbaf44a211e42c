package com.garbenia.scanner.features.fulfillments.ui.overview;

/**
 * Declares no state, so the single shared INSTANCE is the only instance needed.
 */
public final class OverviewDefaults {
    public static final OverviewDefaults INSTANCE = new OverviewDefaults();
}
