/*
 * Maps a JSON object with the string fields id and name to a Register2 and back. fromJson matches
 * each name against RESPONSE_NAMES until selectName gives any other index. toJson writes only the
 * two name/value pairs and leaves the enclosing object to the caller.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object IdNameAdapter : Adapter<Register2> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Register2 {
        var id: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

                1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // If either field is absent from the input, it is passed by its name to c_2.w rather than
        // left null.
        return Register2(
            id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Register2) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }


}
