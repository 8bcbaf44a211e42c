/*
 * Re-exports the analytics source type under the tracking package name.
 */
package app.tracking

typealias AnalyticsSource = app.analytics.AnalyticsSource
