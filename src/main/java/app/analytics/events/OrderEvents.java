/*
 * Holds one shared analytics event constant, built once at class load.
 */
package app.analytics.events;

import app.analytics.AnalyticsEvent;

public abstract class OrderEvents {
    public static final AnalyticsEvent createdOrder;

    static {
        createdOrder = new AnalyticsEvent("created_order", "receiving_order");
    }
}
