/*
 * Gives the app's analytics source a name inside the events package.
 */
package events

typealias AnalyticsSource = app.analytics.AnalyticsSource
