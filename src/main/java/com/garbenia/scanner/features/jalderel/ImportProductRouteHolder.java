/*
 * Exposes one shared analytics event, built once at class load, with the name
 * start_import_product, ImportProduct and the CATALOG source.
 */
package com.garbenia.scanner.features.jalderel;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsSource;

public abstract class ImportProductRouteHolder {
    public static final AnalyticsEvent importProductRoute = new AnalyticsEvent("start_import_product", "ImportProduct", AnalyticsSource.CATALOG, 4);
}
