/*
 * Defines nine analytics events for the transfer flow, all created at class load with the second
 * argument "Transfer", AnalyticsSource.DEFAULT and the int 4.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsSource;

public abstract class TransferConstants {
    /**
     * Declared in alphabetical order but assigned in a different order below; as static finals
     * they are set only in the static block.
     */
    public static final AnalyticsEvent ADD_ITEM_TO_TRANSFER;
    public static final AnalyticsEvent CREATE_DRAFT_TRANSFER;
    public static final AnalyticsEvent DELETE_DRAFT_TRANSFER;
    public static final AnalyticsEvent MANUAL_UPDATE;
    public static final AnalyticsEvent SCANNED_PRODUCT;
    public static final AnalyticsEvent SEARCH_FOR_PRODUCT;
    public static final AnalyticsEvent SEND_STOCK_TRANSFER;
    public static final AnalyticsEvent STARTED_TRANSFER_PACKING;
    public static final AnalyticsEvent UPDATE_STOCK_TRANSFER;

    static {
        // One source value is shared by all nine events, so changing it here changes every event.
        AnalyticsSource analyticsSource = AnalyticsSource.DEFAULT;
        // Each event's first argument is the field name in lower case, e.g. SEND_STOCK_TRANSFER
        // gets "send_stock_transfer"; the other arguments are the same for all nine.
        SEARCH_FOR_PRODUCT = new AnalyticsEvent("search_for_product", "Transfer", analyticsSource, 4);
        SCANNED_PRODUCT = new AnalyticsEvent("scanned_product", "Transfer", analyticsSource, 4);
        MANUAL_UPDATE = new AnalyticsEvent("manual_update", "Transfer", analyticsSource, 4);
        CREATE_DRAFT_TRANSFER = new AnalyticsEvent("create_draft_transfer", "Transfer", analyticsSource, 4);
        DELETE_DRAFT_TRANSFER = new AnalyticsEvent("delete_draft_transfer", "Transfer", analyticsSource, 4);
        STARTED_TRANSFER_PACKING = new AnalyticsEvent("started_transfer_packing", "Transfer", analyticsSource, 4);
        SEND_STOCK_TRANSFER = new AnalyticsEvent("send_stock_transfer", "Transfer", analyticsSource, 4);
        UPDATE_STOCK_TRANSFER = new AnalyticsEvent("update_stock_transfer", "Transfer", analyticsSource, 4);
        ADD_ITEM_TO_TRANSFER = new AnalyticsEvent("add_item_to_transfer", "Transfer", analyticsSource, 4);
    }
}
