package com.datadog.android.core.internal.data.upload

/** Stand-in for Datadog's UploadStatus (not served) under its shrunk name. */
open class u_2
