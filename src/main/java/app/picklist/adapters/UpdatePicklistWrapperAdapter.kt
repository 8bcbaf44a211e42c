/*
 * Maps an UpdatePicklistWrapper to and from JSON through its single updatePicklist field. The
 * value goes through UpdatePicklistResultAdapter2 passed to Adapters.c and then Adapters.b. It
 * mirrors UpdatePicklistDataAdapter2 but uses the UpdatePicklistData result type.
 */
package app.picklist.adapters

import app.picklist.UpdatePicklistData
import app.picklist.UpdatePicklistWrapper
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UpdatePicklistWrapperAdapter : Adapter<UpdatePicklistWrapper> {
    val WRAPPER_FIELDS = listOf("updatePicklist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePicklistWrapper {
        var updatePicklist: UpdatePicklistData? = null
        while (true) {
            // Any result other than 0 ends the loop. A missing field leaves updatePicklist null,
            // and a repeated one keeps the last value.
            when (reader.W(WRAPPER_FIELDS)) {
                0 -> updatePicklist =
                    Adapters.b(Adapters.c(UpdatePicklistResultAdapter2, true)).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return UpdatePicklistWrapper(updatePicklist)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePicklistWrapper) {
        writer.y("updatePicklist")
        Adapters.b(Adapters.c(UpdatePicklistResultAdapter2, true)).toJson(
            writer,
            customScalarAdapters,
            value.updatePicklist
        )
    }
}
