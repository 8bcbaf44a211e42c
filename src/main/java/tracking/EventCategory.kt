package tracking

/** The source of an analytics event under the name the list screens use. */
typealias EventCategory = app.analytics.AnalyticsSource
