/*
 * Declares the single process-wide DataStore for stored events, backed by one protobuf file and
 * read and written through UbeEventMapSerializer.
 */
package com.mitenex.analytics.data.local

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import app.events.proto.EventBatch

internal val Application.ubeEventDataStore: DataStore<EventBatch> by dataStore(
    fileName = "UbeEventMapDto.pb",
    serializer = UbeEventMapSerializer
)

internal fun getDataStore(context: Application): DataStore<EventBatch> = context.ubeEventDataStore
