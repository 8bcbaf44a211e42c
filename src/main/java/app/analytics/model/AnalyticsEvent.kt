/*
 * Gives app.analytics.model code the app.analytics.AnalyticsEvent class under this package's own
 * name.
 */
package app.analytics.model

typealias AnalyticsEvent = app.analytics.AnalyticsEvent
