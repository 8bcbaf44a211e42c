/*
 * Re-exports the analytics event type under the tracking package name.
 */
package app.tracking

typealias AnalyticsEvent = app.analytics.AnalyticsEvent
