package com.datadog.android

/** Stand-in for Datadog's Android SDK (not served): the site events go to. */
enum class DatadogSite { US5 }
