/*
 * Reads and writes SuggestData, whose suggest field is a required list of SuggestResult objects.
 * Each element is handled by SuggestionAdapter through Adapters.list and Adapters.obj. Reading
 * builds the list and then copies it into a new ArrayList before constructing SuggestData.
 */
package app.partner.graphql

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.search.SuggestData
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SuggestAdapter : Adapter<SuggestData> {
    val FIELD_NAMES = listOf("suggest")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestData {
        // Stays null unless the "suggest" name appears, and staying null is what triggers the
        // c_2.w fallback below.
        var suggest: List<app.search.SuggestResult>? = null
        while (true) { when (reader.selectName(FIELD_NAMES)) {
            // Each list element is read as an object through SuggestionAdapter. An empty
            // list is kept as is.
            0    -> suggest = Adapters.list(Adapters.obj(SuggestionAdapter, false)).fromJson(reader, customScalarAdapters)
            else -> break
        }}
        // ArrayList copies the read list into a fresh mutable one, and a missing list goes to
        // c_2.w before any copy is made.
        return SuggestData(suggest = ArrayList(suggest ?: c_2.w(reader, "suggest")))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestData) {
        // Writes the list through the same element adapter used for reading, keeping element order
        // unchanged.
        writer.name("suggest"); Adapters.list(Adapters.obj(SuggestionAdapter, false)).toJson(writer, customScalarAdapters, value.suggest)
    }
}
