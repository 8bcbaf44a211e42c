/*
 * Converts an UpdatePicklist payload, made of its __typename and a picklist fragment, between JSON
 * and objects. UpdatePicklistDataAdapter2 reaches it through Adapters.c and Adapters.b for its
 * updatePicklist field.
 */
package app.picklist.adapters

import app.graphql.adapters.PicklistAdapter
import app.picklist.UpdatePicklist
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UpdatePicklistPayloadAdapter : Adapter<UpdatePicklist> {
    val PAYLOAD_FIELDS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePicklist {
        var typename: String? = null
        // Only __typename is matched here, and the loop stops at the first result other than 0.
        // The fragment's fields are read by PicklistAdapter after the rewind.
        while (reader.W(PAYLOAD_FIELDS) == 0) {
            typename = Adapters.a.fromJson(reader, customScalarAdapters)
        }

        // The fragment reads its fields from the start of the same object.
        reader.rewind()
        val picklistFragment = PicklistAdapter.fromJson(reader, customScalarAdapters)

        return UpdatePicklist(
            __typename = typename ?: c_2.w(reader, "__typename"),
            picklistFragment = picklistFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdatePicklist,
    ) {
        writer.y("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
        PicklistAdapter.toJson(writer, customScalarAdapters, value.picklistFragment)
    }
}
