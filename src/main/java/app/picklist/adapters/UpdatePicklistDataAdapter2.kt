/*
 * Maps the top-level data of the picklist update to and from JSON. It holds a single
 * updatePicklist field, whose value is read and written through UpdatePicklistPayloadAdapter after
 * passing it to Adapters.c and then Adapters.b.
 */
package app.picklist.adapters

import app.picklist.UpdatePicklist
import app.picklist.UpdatePicklistData3
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UpdatePicklistDataAdapter2 : Adapter<UpdatePicklistData3> {
    val MUTATION_FIELDS = listOf("updatePicklist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePicklistData3 {
        var updatePicklist: UpdatePicklist? = null
        while (true) {
            when (reader.W(MUTATION_FIELDS)) {
                // updatePicklist is nullable and stays null if the field never appears, because
                // the return below applies no fallback.
                0 -> updatePicklist = Adapters.b(Adapters.c(UpdatePicklistPayloadAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdatePicklistData3(updatePicklist)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePicklistData3) {
        writer.y("updatePicklist")
        Adapters.b(Adapters.c(UpdatePicklistPayloadAdapter, true)).toJson(writer, customScalarAdapters, value.updatePicklist)
    }
}
