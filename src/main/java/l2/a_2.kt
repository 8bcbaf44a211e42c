@file:JvmName("AdapterShrunk")
package l2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import p2.e_2
import p2.f_2

/** Apollo's Adapter under its shrunk name: i = fromJson, u = toJson (A and j write too). */
interface a_2<T> : Adapter<T> {
    fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): T = fromJson(reader, customScalarAdapters)

    fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: T): Unit = toJson(writer, customScalarAdapters, value)

    fun A(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: T): Unit = u(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
        i(e_2.of(reader), customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit =
        u(f_2.of(writer), customScalarAdapters, value)
}

/** A served Apollo adapter seen under the shrunk interface. */
open class WrappedAdapter<T>(val adapter: Adapter<T>) : a_2<T> {
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): T = adapter.fromJson(reader, customScalarAdapters)
    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: T): Unit = adapter.toJson(writer, customScalarAdapters, value)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
        adapter.fromJson(reader, customScalarAdapters)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T): Unit =
        adapter.toJson(writer, customScalarAdapters, value)
}

/** Apollo's present() adapter: j and toJsonPresent write the value of a present Optional. */
class PresentWrappedAdapter<T>(val inner: Adapter<T>) :
    WrappedAdapter<Optional.Present<T>>(com.apollographql.apollo.api.PresentAdapter(inner)) {
    @Suppress("UNCHECKED_CAST")
    fun j(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Optional<*>) {
        if (value is Optional.Present<*>) inner.toJson(writer, customScalarAdapters, value.value as T)
    }

    fun toJsonPresent(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Optional<*>) =
        j(writer, customScalarAdapters, value)

    /** Writes an Optional whose key is already written: its value, or null when absent. */
    @JvmName("toJsonOptional")
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Optional<*>) {
        if (value is Optional.Present<*>) j(writer, customScalarAdapters, value) else writer.nullValue()
    }
}

fun <T> Adapter<T>.wrapped(): a_2<T> = this as? a_2<T> ?: WrappedAdapter(this)

/** Apollo's list() adapter; it reads an ArrayList, as the files' models hold. */
class ListWrappedAdapter<T>(val inner: Adapter<T>) : WrappedAdapter<List<T>>(com.apollographql.apollo.api.ListAdapter(inner)) {
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ArrayList<T> = fromJson(reader, customScalarAdapters)

    /** Writes a list whose element type the caller does not know. */
    @Suppress("UNCHECKED_CAST")
    fun A(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Collection<*>) = u(writer, customScalarAdapters, value as List<T>)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArrayList<T> {
        val list = ArrayList<T>()
        reader.beginArray()
        while (reader.hasNext()) list.add(inner.fromJson(reader, customScalarAdapters))
        reader.endArray()
        return list
    }
}
