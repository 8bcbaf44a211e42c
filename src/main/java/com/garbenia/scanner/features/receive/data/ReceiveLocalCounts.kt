package com.garbenia.scanner.features.receive.data

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.WireFormat
import java.io.InputStream
import java.io.OutputStream

/**
 * The receive screen's locally kept counts, the proto message `ReceiveLocalCounts { map<string, string>
 * local_counts = 1; }` that LocalCount.proto holds, read and written in protobuf's wire format.
 */
class ReceiveLocalCounts private constructor(val localCountsMap: Map<String, String>) {
    fun toBuilder(): Builder = Builder(LinkedHashMap(localCountsMap))

    fun writeTo(output: OutputStream) {
        val out = CodedOutputStream.newInstance(output)
        localCountsMap.forEach { (key, value) ->
            // Each map entry is a nested message: key = 1, value = 2.
            out.writeTag(LOCAL_COUNTS_FIELD_NUMBER, WireFormat.WIRETYPE_LENGTH_DELIMITED)
            out.writeUInt32NoTag(CodedOutputStream.computeStringSize(1, key) + CodedOutputStream.computeStringSize(2, value))
            out.writeString(1, key)
            out.writeString(2, value)
        }
        out.flush()
    }

    class Builder internal constructor(private val counts: LinkedHashMap<String, String>) {
        fun putLocalCounts(key: String, value: String): Builder = apply { counts[key] = value }

        fun removeLocalCounts(key: String): Builder = apply { counts.remove(key) }

        fun clearLocalCounts(): Builder = apply { counts.clear() }

        fun build(): ReceiveLocalCounts = ReceiveLocalCounts(LinkedHashMap(counts))
    }

    companion object {
        const val LOCAL_COUNTS_FIELD_NUMBER = 1
        private val DEFAULT_INSTANCE = ReceiveLocalCounts(emptyMap())

        @JvmStatic
        fun getDefaultInstance(): ReceiveLocalCounts = DEFAULT_INSTANCE

        @JvmStatic
        fun newBuilder(): Builder = Builder(LinkedHashMap())

        /** Throws InvalidProtocolBufferException on malformed input. */
        @JvmStatic
        fun parseFrom(input: InputStream): ReceiveLocalCounts {
            val stream = CodedInputStream.newInstance(input)
            val counts = LinkedHashMap<String, String>()
            while (true) {
                val tag = stream.readTag()
                if (tag == 0) break
                if (WireFormat.getTagFieldNumber(tag) != LOCAL_COUNTS_FIELD_NUMBER) {
                    stream.skipField(tag)
                    continue
                }
                val limit = stream.pushLimit(stream.readRawVarint32())
                var key = ""
                var value = ""
                while (true) {
                    val entryTag = stream.readTag()
                    if (entryTag == 0) break
                    when (WireFormat.getTagFieldNumber(entryTag)) {
                        1 -> key = stream.readString()
                        2 -> value = stream.readString()
                        else -> stream.skipField(entryTag)
                    }
                }
                stream.popLimit(limit)
                counts[key] = value
            }
            return ReceiveLocalCounts(counts)
        }
    }
}
