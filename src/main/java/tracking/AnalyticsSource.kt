/*
 * Exposes the app's analytics event source type under this package's name.
 */
package tracking

typealias AnalyticsSource = app.analytics.AnalyticsSource
