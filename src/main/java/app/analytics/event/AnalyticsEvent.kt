/*
 * Gives app.analytics.event code the app.analytics.AnalyticsEvent class under this package's own
 * name.
 */
package app.analytics.event

typealias AnalyticsEvent = app.analytics.AnalyticsEvent
