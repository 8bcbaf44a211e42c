/*
 * Apollo adapter for the CreateBraroLin response data. fromJson reads the "createBraroLin" field
 * as a list of objects, each parsed by IdDataAdapter, and toJson writes the field back with the
 * same nested adapters.
 */
package query.adapters

import app.brarolin.CreateBraroLinData
import app.brarolin.CreateStockAdjustment
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.google.common.util.concurrent.c_2

internal  object CreateBraroLinAdapter: Adapter<CreateBraroLinData> {
    private val RESPONSE_NAMES: List<String> = listOf("createBraroLin")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateBraroLinData {
        var createBraroLin: List<CreateStockAdjustment>? = null

        loop@while (true) {
            // selectName gives the index of the next name within RESPONSE_NAMES; any other result
            // stops the loop. A repeated name overwrites the earlier value.
            when(reader.selectName(RESPONSE_NAMES)) {
                // obj(false) reads each list element as a JSON object through IdDataAdapter, and
                // list() applies that to every element of the array.
                0 -> createBraroLin = IdDataAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A response without "createBraroLin" throws here instead of giving an empty list.
        checkNotNull(createBraroLin) {
            c_2.w(reader, "createBraroLin")
        }
        return CreateBraroLinData(createBraroLin)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateBraroLinData) {
        writer.name("createBraroLin")
        // Writes the list as it stands, without any checks.
        IdDataAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.createBraroLin)

    }
}
