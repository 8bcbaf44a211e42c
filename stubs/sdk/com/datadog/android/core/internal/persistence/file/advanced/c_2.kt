package com.datadog.android.core.internal.persistence.file.advanced

/** Stand-in for Datadog's consent-change callback (not served) under its shrunk name: ModuleFactory registers it; nothing calls it here. */
interface c_2
