/*
 * Makes the app's analytics event type importable from the events package.
 */
package events

typealias AnalyticsEvent = app.analytics.AnalyticsEvent
