package events

/** Where an analytics event goes, under the name the transfer screens use. */
typealias EventDestination = app.analytics.AnalyticsSource
