/*
 * Reads and writes a supplier object that carries only a required name string.
 */
package app.order.graphql

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SupplierAdapter : Adapter<Supplier2> {
    val FIELD_NAMES = listOf("name")
    /**
     * Loops until selectName returns anything but 0; if name never appears, c_2.w is called with
     * "name" in place of a value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Supplier2 {
        var name: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0    -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Supplier2(name = name ?: c_2.w(reader, "name"))
    }
    /**
     * Emits just the name pair, without any beginObject or endObject calls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Supplier2) {
        writer.name("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
