package com.mitenex.analytics

/** The analytics environment: its name in the events and the host that takes the uploads. */
enum class Environment(val value: String, val host: String) {
    PRODUCTION("production", "https://analytics.example"),
    STAGING("staging", "https://analytics-staging.example"),
}
