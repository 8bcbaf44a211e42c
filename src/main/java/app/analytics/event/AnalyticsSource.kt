/*
 * Gives app.analytics.event code the app.analytics.AnalyticsSource enum under this package's own
 * name.
 */
package app.analytics.event

typealias AnalyticsSource = app.analytics.AnalyticsSource
