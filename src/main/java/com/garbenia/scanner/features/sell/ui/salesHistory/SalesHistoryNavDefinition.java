/*
 * Holds one shared analytics event, a SCREEN-source "view_list" event for SalesHistory, built when
 * the class loads.
 */
package com.garbenia.scanner.features.sell.ui.salesHistory;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsSource;

public abstract class SalesHistoryNavDefinition {
    public static final AnalyticsEvent analyticsEvent = new AnalyticsEvent("view_list", "SalesHistory", AnalyticsSource.SCREEN, 4);
}
