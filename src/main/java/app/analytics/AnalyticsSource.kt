package app.analytics

/**
 * Where an event comes from. [interval] is added to the event's time when it is queued for the
 * backend; every source is sent there.
 */
enum class AnalyticsSource(val interval: Long = 0L, val logsToBackend: Boolean = true) {
    DEFAULT, Default, STANDARD, APP, CLIENT, SYSTEM, SCREEN, USER_ACTION, HARDWARE, SCAN, Barcode, Esp,
    CATALOG, PRODUCT_LOOKUP, RECEIVING, FULFILLMENT, SALES, Sell, MOBILE_SELLING, transfer, source, Interaction,
}
