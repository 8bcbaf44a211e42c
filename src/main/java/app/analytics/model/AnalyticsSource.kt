/*
 * Gives app.analytics.model code the app.analytics.AnalyticsSource enum under this package's own
 * name.
 */
package app.analytics.model

typealias AnalyticsSource = app.analytics.AnalyticsSource
