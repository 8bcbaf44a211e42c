/*
 * Maps an object with one required name string to CategoryPath and writes it back as a single name
 * pair.
 */
package app.partner.graphql

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.search.CategoryPath
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// ─── NameAdapter ──────────────────────────────────────────────────────────────

object NameAdapter : Adapter<CategoryPath> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryPath {
        var name: String? = null
        // The loop runs only while selectName returns 0, so any other result ends it; repeated
        // "name" entries leave the last one.
        while (reader.selectName(FIELD_NAMES) == 0) {
            name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        }
        // A missing name goes to c_2.w with "name".
        return CategoryPath(name = name ?: c_2.w(reader, "name"))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryPath) {
        writer.name("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
    /**
     * Set during object initialization, so it is ready before fromJson uses it even though it
     * appears last.
     */
    val FIELD_NAMES = listOf("name")
}
