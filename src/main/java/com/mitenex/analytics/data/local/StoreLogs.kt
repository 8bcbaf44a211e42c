package com.mitenex.analytics.data.local

import com.mitenex.analytics.UbeEvent
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

internal suspend fun AnalyticsDataStore.storeLogs(events: List<UbeEvent>) {
    getDataStore(context).updateData {
        it.storeLogsInto(events)
    }
    // Read after the write, so the count includes the events just stored.
    val batchSize =
        getDataStore(context).data.firstOrNull()?.eventsMap?.size ?: 0
    // Flush once 20 logs are stored; drop the 10 oldest when more than 100 pile up.
    if (batchSize >= 20) {
        uploadScheduler.scheduleUpload()
    }
    if (batchSize > 100) {
        // Launched without waiting, so this function returns before the trim happens.
        launch { removeOldestEvents(10) }
    }
}
