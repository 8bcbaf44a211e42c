/*
 * Reads and writes a PicklistRef, which pairs the object's __typename with the picklist fields
 * handled by PicklistAdapter. fromJson makes two passes over the same JSON object: first it reads
 * the type name, then it rewinds and reads the fragment.
 */
package app.picklist.adapters

import app.graphql.adapters.PicklistAdapter
import app.picklist.PicklistRef
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TypenameAdapter : Adapter<PicklistRef> {
    val TYPENAME_FIELD = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PicklistRef {
        var typename: String? = null
        // The loop keeps reading while W returns 0, so if __typename appears more than once, the
        // last value is kept.
        while (reader.W(TYPENAME_FIELD) == 0) {
            typename = Adapters.a.fromJson(reader, customScalarAdapters)
        }
        // The fragment reads its fields from the start of the same object.
        reader.rewind()
        val picklistFragment = PicklistAdapter.fromJson(reader, customScalarAdapters)
        return PicklistRef(
            __typename = typename ?: c_2.w(reader, "__typename"),
            picklistFragment = picklistFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PicklistRef) {
        writer.y("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment fields are written into the same object right after __typename, not into a
        // nested object.
        PicklistAdapter.toJson(writer, customScalarAdapters, value.picklistFragment)
    }
}
