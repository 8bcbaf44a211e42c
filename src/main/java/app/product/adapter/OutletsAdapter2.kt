/*
 * Converts an object holding one "outlets" field to and from JSON, handing each list element to
 * TypenameObjectAdapter through the Adapters wrappers built inline on every call.
 */
package app.product.adapter

import app.products.OutletNode2
import app.products.Outlets
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

val OUTLETS_FIELD = listOf("outlets")

object OutletsAdapter2 : Adapter<Outlets> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Outlets {
        var outlets: List<OutletNode2>? = null

        // selectName returns 0 only when the next key is "outlets", skips other keys and stops at
        // the object's end, so a repeated "outlets" key keeps its last parsed value.
        while (reader.selectName(OUTLETS_FIELD) == 0) {
            outlets = Adapters.a(Adapters.c(TypenameObjectAdapter, true)).fromJson(reader, customScalarAdapters)
        }

        // If the key never appeared, outlets is still null here, and c_2.w gets the reader and the
        // missing field name.
        if (outlets == null) c_2.w(reader, "outlets")

        return Outlets(outlets)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Outlets) {
        writer.name("outlets")
        Adapters.a(Adapters.c(TypenameObjectAdapter, true)).toJson(writer, customScalarAdapters, value.outlets)
    }
}
