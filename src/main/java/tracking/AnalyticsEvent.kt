/*
 * Exposes the app's analytics event type under this package's name.
 */
package tracking

typealias AnalyticsEvent = app.analytics.AnalyticsEvent
