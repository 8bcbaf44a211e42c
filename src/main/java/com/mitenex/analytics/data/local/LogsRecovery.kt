package com.mitenex.analytics.data.local

import com.mitenex.analytics.UbeEvent
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

// Falls back to an empty list when the stored logs cannot be read.
internal suspend fun FlowCollector<List<UbeEvent>>.logsRecovery(e: Throwable) {
    // Only read failures become an empty list; any other error propagates unchanged.
    if (e is IOException) {
        emit(emptyList())
    } else {
        throw e
    }
}
