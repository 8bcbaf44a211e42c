/*
 * Apollo adapter for a CreateStockAdjustment that holds a single string id. fromJson scans names
 * until the loop stops and requires id to have been read. toJson writes only the id field.
 * CreateBraroLinAdapter uses it for each list element.
 */
package query.adapters

import app.brarolin.CreateStockAdjustment
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2

internal  object IdDataAdapter: Adapter<CreateStockAdjustment> {
    private val RESPONSE_NAMES: List<String> = listOf("id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateStockAdjustment {
        var id: String? = null

        loop@while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // A repeated "id" overwrites the earlier value.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing id throws IllegalStateException with a message built from the reader, rather
        // than producing an object with a null id.
        checkNotNull(id) {
            c_2.w(reader, "id")
        }
        return CreateStockAdjustment(id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateStockAdjustment) {
        // Writes only the field; the enclosing object is opened and closed by the wrapper, as
        // obj() does in CreateBraroLinAdapter.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

    }
}
