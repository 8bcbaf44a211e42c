/*
 * Defines the receiving-flow analytics event constants, each built once in the static initializer
 * when the class loads. All five share the screen name "NewReceiving", an empty property map and
 * the RECEIVING source.
 */
package app.analytics.events;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsSource;

public abstract class ReceivingEvents {
    public static final AnalyticsEvent countedProduct;
    public static final AnalyticsEvent resumedCount;
    public static final AnalyticsEvent reviewCount;
    public static final AnalyticsEvent searchForProduct;
    public static final AnalyticsEvent startedReceiving;

    static {
        AnalyticsSource source = AnalyticsSource.RECEIVING;
        // Every field is final, so each must be assigned exactly once in this block; the
        // assignment order need not match the declaration order.
        startedReceiving = new AnalyticsEvent("started_receiving", "NewReceiving", java.util.Collections.emptyMap(), source);
        countedProduct = new AnalyticsEvent("counted_product", "NewReceiving", java.util.Collections.emptyMap(), source);
        searchForProduct = new AnalyticsEvent("search_for_product", "NewReceiving", java.util.Collections.emptyMap(), source);
        reviewCount = new AnalyticsEvent("review_count", "NewReceiving", java.util.Collections.emptyMap(), source);
        resumedCount = new AnalyticsEvent("resumed_count", "NewReceiving", java.util.Collections.emptyMap(), source);
    }
}
