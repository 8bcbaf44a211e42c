/*
 * Reads and writes OnBrand values made of a required id and name. Both operations sit in the
 * companion object. Callers therefore reach them as IdNameAdapter.fromJson and
 * IdNameAdapter.toJson rather than through an adapter instance.
 */
package app.partner.graphql

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.search.OnBrand
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

abstract class IdNameAdapter : Adapter<OnBrand> {
    companion object {
        /**
         * Index 0 is id and index 1 is name.
         */
        val FIELD_NAMES = listOf("id", "name")

        /**
         * Stops at any selectName result other than 0 or 1; a name repeated in the JSON overwrites
         * its earlier value.
         */
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnBrand {
            var id: String? = null; var name: String? = null
            while (true) { when (reader.selectName(FIELD_NAMES)) {
                0 -> id   = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }}
            // When id is missing, c_2.w is reached for it before name is checked.
            return OnBrand(id = id ?: c_2.w(reader, "id"),
                                 name = name ?: c_2.w(reader, "name"))
        }
        /**
         * Writes id then name without opening or closing an object.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnBrand) {
            writer.name("id");   Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name"); Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }
}
