/*
 * Rewrites the stored batch, dropping its count oldest events by timestamp.
 */
package com.mitenex.analytics.data.local

internal suspend fun AnalyticsDataStore.removeOldestEvents(count: Int) {
    getDataStore(context).updateData {
        it.removeOldestFrom(count)
    }
}
