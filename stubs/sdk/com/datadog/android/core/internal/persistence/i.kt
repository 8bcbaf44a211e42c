package com.datadog.android.core.internal.persistence

import D2.a_2 as DatadogContext
import com.datadog.android.log.internal.logger.b_2 as RemovalReason

/**
 * Stand-in for Datadog's Storage (the SDK is not served) under its shrunk name: a = read the next batch,
 * c = confirm a batch read, f = write into the current batch, g = drop all.
 */
interface i {
    fun a(): a_2?

    fun c(batchId: b_2, removalReason: RemovalReason, flag: Boolean)

    fun f(datadogContext: DatadogContext, callback: Function1<Any?, Unit>)

    fun g()
}
