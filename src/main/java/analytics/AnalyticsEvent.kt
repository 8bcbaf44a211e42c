/*
 * Gives app.analytics.AnalyticsEvent a name inside this package, usable without an import.
 */
package analytics

typealias AnalyticsEvent = app.analytics.AnalyticsEvent
