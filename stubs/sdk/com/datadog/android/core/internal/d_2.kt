// Stand-in for Datadog's internal SDK core (Datadog's SDK is not served), under its shrunk name.
package com.datadog.android.core.internal

/** The SDK core a feature is handed; nothing of it is read here. */
interface d_2
