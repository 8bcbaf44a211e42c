/*
 * Lets this package refer to the app.analytics event type by name.
 */
package com.garbenia.scanner.app.analytics

typealias AnalyticsEvent = app.analytics.AnalyticsEvent
