/*
 * Converts ReceiveLocalCounts to and from protobuf bytes for DataStore, using an empty message as
 * the value until anything is written.
 */
package com.garbenia.scanner.features.receive.data

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object LocalCountSerializer : Serializer<ReceiveLocalCounts> {
    override val defaultValue: ReceiveLocalCounts = ReceiveLocalCounts.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): ReceiveLocalCounts {
        try {
            return ReceiveLocalCounts.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping parse failures in CorruptionException lets DataStore treat the file as
            // damaged instead of surfacing a raw protobuf error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: ReceiveLocalCounts,
        output: OutputStream,
    ) = t.writeTo(output)
}
