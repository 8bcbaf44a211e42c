package p2

import com.apollographql.apollo.api.json.JsonWriter

/** Apollo's JsonWriter under its shrunk name: y = name, F = value(String). Wraps the writer Apollo hands in. */
open class f_2(val writer: JsonWriter) : JsonWriter by writer {
    fun y(name: String): f_2 {
        writer.name(name)
        return this
    }

    fun F(value: String?): f_2 {
        if (value == null) writer.nullValue() else writer.value(value)
        return this
    }

    /** beginObject */
    fun c(): f_2 {
        writer.beginObject()
        return this
    }

    /** endObject */
    fun h(): f_2 {
        writer.endObject()
        return this
    }

    /** value(Int) */
    fun k(value: Int): f_2 {
        writer.value(value)
        return this
    }

    companion object {
        @JvmStatic
        fun of(writer: JsonWriter): f_2 = writer as? f_2 ?: f_2(writer)
    }
}
