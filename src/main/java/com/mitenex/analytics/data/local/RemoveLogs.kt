/*
 * Rewrites the stored batch without the given events in one updateData call.
 */
package com.mitenex.analytics.data.local

import com.mitenex.analytics.UbeEvent

internal suspend fun AnalyticsDataStore.removeLogs(events: List<UbeEvent>) {
    getDataStore(context).updateData {
        it.removeLogsFrom(events)
    }
}
