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
        startedReceiving = new AnalyticsEvent("started_receiving", "NewReceiving", source, 4);
        countedProduct = new AnalyticsEvent("counted_product", "NewReceiving", source, 4);
        searchForProduct = new AnalyticsEvent("search_for_product", "NewReceiving", source, 4);
        reviewCount = new AnalyticsEvent("review_count", "NewReceiving", source, 4);
        resumedCount = new AnalyticsEvent("resumed_count", "NewReceiving", source, 4);
    }
}
