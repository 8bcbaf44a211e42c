/*
 * Tells DataStore how to read and write the EventBatch protobuf. An empty batch is used when no
 * file exists yet. Parse failures are rethrown as CorruptionException, which DataStore handles as
 * a damaged file rather than a normal I/O error.
 */
package com.mitenex.analytics.data.local

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import app.events.proto.EventBatch

internal object UbeEventMapSerializer : Serializer<EventBatch> {
    override val defaultValue: EventBatch = EventBatch.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): EventBatch {
        try {
            return EventBatch.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: EventBatch, output: OutputStream) {
        t.writeTo(output)
    }
}
