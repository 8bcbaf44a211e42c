package com.datadog.android.core.configuration

import com.datadog.android.DatadogSite

/** Stand-in for Datadog's Android SDK (not served): the settings Datadog.initialize takes (nothing reads them here). */
class Configuration private constructor() {
    class Builder(clientToken: String, env: String, variant: String) {
        fun useSite(site: DatadogSite) = this

        fun build() = Configuration()
    }
}
