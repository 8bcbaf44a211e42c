/*
 * Uses the same two-pass scheme as the payload adapter to produce UpdatePicklistData. The
 * __typename is read first, the reader is rewound, and PicklistAdapter then reads the fragment
 * from the same object. UpdatePicklistWrapperAdapter uses this adapter for its updatePicklist
 * field.
 */
package app.picklist.adapters

import app.graphql.adapters.PicklistAdapter
import app.picklist.UpdatePicklistData
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UpdatePicklistResultAdapter2 : Adapter<UpdatePicklistData> {
    val RESULT_FIELDS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePicklistData {
        var typename: String? = null
        // A repeated __typename overwrites the earlier one, and the loop ends at the first result
        // from W other than 0.
        while (reader.W(RESULT_FIELDS) == 0) {
            typename = Adapters.a.fromJson(reader, customScalarAdapters)
        }
        // The fragment reads its fields from the start of the same object.
        reader.rewind()
        val picklistFragment = PicklistAdapter.fromJson(reader, customScalarAdapters)

        return UpdatePicklistData(
            __typename = typename ?: c_2.w(reader, "__typename"),
            picklistFragment = picklistFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePicklistData) {
        // toJson writes only field names and values. It does not open or close an object itself.
        writer.y("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
        PicklistAdapter.toJson(writer, customScalarAdapters, value.picklistFragment)
    }
}
