package app.saleshistory.events

/** The sales history screen's event handler, under the name the restart lambda uses. */
typealias SalesHistoryEvents = com.mitenex.saleshistory.analytics.AnalyticsHandler
