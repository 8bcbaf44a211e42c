/*
 * Makes app.analytics.AnalyticsSource usable under this package's own name, without imports.
 */
package analytics

typealias AnalyticsSource = app.analytics.AnalyticsSource
