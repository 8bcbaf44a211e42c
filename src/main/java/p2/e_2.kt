package p2

import com.apollographql.apollo.api.json.JsonReader

/** Apollo's JsonReader under its shrunk name: W = selectName. Wraps the reader Apollo hands in. */
open class e_2(val reader: JsonReader) : JsonReader by reader {
    fun W(names: List<String>): Int = reader.selectName(names)

    companion object {
        @JvmStatic
        fun of(reader: JsonReader): e_2 = reader as? e_2 ?: e_2(reader)
    }
}
